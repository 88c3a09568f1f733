/*
 * Writes one CustomNotificationBadge as a new row. EntityInsertionAdapter gets the SQL from
 * createQuery() and fills its three placeholders through bind(). As the insert half of
 * CustomBadgeDaoImpl's upsert, a unique-constraint error here makes the upsert fall back to
 * CustomBadgeUpdateAdapter.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomBadgeInsertAdapter extends EntityInsertionAdapter {
   public CustomBadgeInsertAdapter(RoomDatabase database) {
      super(database);
   }

   /**
    * The order follows the column list in createQuery(): 1 is packageName, 2 is activityName, 3 is
    * notificationCount widened to long.
    */
   public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
      // Any entity other than a CustomNotificationBadge throws ClassCastException here, before
      // anything is bound.
      CustomNotificationBadge badge = (CustomNotificationBadge)entity;
      statement.bindString(1, badge.getPackageName());
      statement.bindString(2, badge.getActivityName());
      statement.bindLong(3, (long)badge.getNotificationCount());
   }

   public String createQuery() {
      return "INSERT INTO `custom_notification_badges` (`packageName`,`activityName`,`notificationCount`) VALUES (?,?,?)";
   }
}
