package app.apps;

import androidx.annotation.NonNull;

public final class DeleteHomeScreenAppStatement extends i3.w_2 {
   public DeleteHomeScreenAppStatement(i3.p_2 database) {
      super(database);
   }

   @NonNull
   @Override
   public final String b() {
      // Parameters bind in the order pageIndex, column, row; column comes before row.
      return "DELETE FROM home_screen_apps WHERE pageIndex = ? and `column` = ? and `row` = ?";
   }
}
