/*
 * Shared Room statement that deletes the home screen apps at one grid cell of one page.
 */
package app.apps;

import androidx.annotation.NonNull;

public final class DeleteHomeScreenAppStatement extends androidx.room.SharedSQLiteStatement {
   public DeleteHomeScreenAppStatement(androidx.room.RoomDatabase database) {
      super(database);
   }

   @NonNull
   @Override
   public final String createQuery() {
      // Bind parameters in the order page, column, then row.
      return "DELETE FROM home_screen_apps WHERE pageIndex = ? and `column` = ? and `row` = ?";
   }
}
