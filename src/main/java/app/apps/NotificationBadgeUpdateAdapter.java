/*
 * Overwrites an existing notification_badges row matched by packageName and acts as the fallback
 * half of NotificationBadgeDaoImpl's upsert.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationBadgeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        NotificationBadge badge = (NotificationBadge) entity;
        statement.bindString(1, badge.getPackageName());
        statement.bindLong(2, badge.getNotificationCount());
        // packageName serves as both the new value and the WHERE key, so only the count really
        // changes. For example, a badge of count 5 sets that package's row to 5.
        statement.bindString(3, badge.getPackageName());
    }

    public NotificationBadgeUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    public final String createQuery() {
        return "UPDATE `notification_badges` SET `packageName` = ?,`notificationCount` = ? WHERE `packageName` = ?";
    }
}
