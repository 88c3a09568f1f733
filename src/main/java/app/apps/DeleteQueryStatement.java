/*
 * Shares one SharedSQLiteStatement subclass between two delete queries. The SQL for each instance
 * is fixed by the kind set at construction.
 */
package app.apps;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQueryStatement extends SharedSQLiteStatement {
   // 0 deletes a custom badge, any other value a hotseat app
   public final int kind;

   public DeleteQueryStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   public final String createQuery() {
      // Case 0 needs two bound strings, packageName then activityName. The default needs one
      // value, for columnIndex.
      switch(kind) {
      case 0:
         return "DELETE FROM custom_notification_badges WHERE packageName = ? and activityName = ?";
      default:
         return "DELETE FROM hotseat_apps WHERE columnIndex = ?";
      }
   }
}
