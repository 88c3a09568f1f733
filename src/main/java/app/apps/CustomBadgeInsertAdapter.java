package app.apps;

import androidx.annotation.NonNull;

import i3.i_2;
import i3.p_2;
import o3.e_2;

public final class CustomBadgeInsertAdapter extends i_2 {
   public CustomBadgeInsertAdapter(p_2 database) {
      super(database);
   }

   /**
    * The order follows the column list in b(): 1 is packageName, 2 is activityName, 3 is
    * notificationCount widened to long.
    */
   public void d(@NonNull e_2 statement, @NonNull Object entity) {
      CustomNotificationBadge badge = (CustomNotificationBadge)entity;
      statement.a0(1, badge.packageName);
      statement.a0(2, badge.activityName);
      statement.j0(3, (long)badge.notificationCount);
   }

   public String b() {
      return "INSERT INTO `custom_notification_badges` (`packageName`,`activityName`,`notificationCount`) VALUES (?,?,?)";
   }
}
