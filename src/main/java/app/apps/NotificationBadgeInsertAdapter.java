/*
 * Inserts a NotificationBadge as a new row and is the insert half of NotificationBadgeDaoImpl's
 * upsert. A unique-constraint error here makes that upsert switch to the update adapter.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationBadgeInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        // Any other entity type throws ClassCastException here, before anything is bound.
        NotificationBadge badge = (NotificationBadge) entity;
        statement.bindString(1, badge.getPackageName());
        // The int count is widened to long for bindLong. Indexes follow the column list in
        // createQuery().
        statement.bindLong(2, badge.getNotificationCount());
    }

    public NotificationBadgeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    public final String createQuery() {
        return "INSERT INTO `notification_badges` (`packageName`,`notificationCount`) VALUES (?,?)";
    }
}
