/*
 * Rewrites an existing custom badge row from a CustomNotificationBadge and serves as the update
 * half of CustomBadgeDaoImpl's upsert.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomBadgeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public CustomBadgeUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
      CustomNotificationBadge badge = (CustomNotificationBadge)entity;
      statement.bindString(1, badge.getPackageName());
      // activityName is read once and bound twice: at index 2 as the new value and at index 5 in
      // the WHERE clause.
      String activityName = badge.getActivityName();
      statement.bindString(2, activityName);
      statement.bindLong(3, (long)badge.getNotificationCount());
      // Indexes 4 and 5 repeat the badge's own package and activity, so the row is found by those
      // values and only notificationCount actually changes. A pair with no row updates zero rows.
      statement.bindString(4, badge.getPackageName());
      statement.bindString(5, activityName);
   }

   public String createQuery() {
      return "UPDATE `custom_notification_badges` SET `packageName` = ?,`activityName` = ?,`notificationCount` = ? WHERE `packageName` = ? AND `activityName` = ?";
   }
}
