package app.apps;

import androidx.annotation.NonNull;

import i3.i_2;
import i3.p_2;
import o3.e_2;

public final class CustomBadgeUpdateAdapter extends i_2 {
   public CustomBadgeUpdateAdapter(p_2 database) {
      super(database);
   }

   /**
    * Positions 1 to 3 set the values, and 4 and 5 repeat packageName and activityName for WHERE.
    * The key pair is matched and left unchanged, so only notificationCount can differ.
    */
   public void d(@NonNull e_2 statement, @NonNull Object entity) {
      CustomNotificationBadge badge = (CustomNotificationBadge)entity;
      statement.a0(1, badge.packageName);
      String activityName = badge.activityName;
      statement.a0(2, activityName);
      statement.j0(3, (long)badge.notificationCount);
      statement.a0(4, badge.packageName);
      statement.a0(5, activityName);
   }

   public String b() {
      return "UPDATE `custom_notification_badges` SET `packageName` = ?,`activityName` = ?,`notificationCount` = ? WHERE `packageName` = ? AND `activityName` = ?";
   }
}
