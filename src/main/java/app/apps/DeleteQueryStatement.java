package app.apps;

import i3.p_2;
import i3.w_2;

public final class DeleteQueryStatement extends w_2 {
   // 0 deletes a custom badge, any other value a hotseat app
   public final int kind;

   public DeleteQueryStatement(p_2 database, int kind) {
      super(database);
      this.kind = kind;
   }

   /**
    * Kind 0 needs packageName at 1 and activityName at 2. Any other kind needs only columnIndex at
    * 1.
    */
   public final String b() {
      switch(kind) {
      case 0:
         return "DELETE FROM custom_notification_badges WHERE packageName = ? and activityName = ?";
      default:
         return "DELETE FROM hotseat_apps WHERE columnIndex = ?";
      }
   }
}
