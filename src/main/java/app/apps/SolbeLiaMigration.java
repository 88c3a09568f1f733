/*
 * Adds the home_screen_widgets table; the existing tables and their data are left untouched.
 */
package app.apps;

import androidx.annotation.NonNull;

public final class SolbeLiaMigration extends androidx.room.migration.Migration {
   public SolbeLiaMigration(int startVersion, int endVersion) {
      super(startVersion, endVersion);
   }

   @Override
   public final void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
      // IF NOT EXISTS makes a rerun harmless, and pageIndex defaults to 1 when an insert leaves it
      // out.
      db.execSQL(
         "CREATE TABLE IF NOT EXISTS `home_screen_widgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetId` TEXT NOT NULL, `pageIndex` INTEGER NOT NULL DEFAULT 1, `row` INTEGER NOT NULL, `column` INTEGER NOT NULL, `rowSpan` INTEGER NOT NULL, `columnSpan` INTEGER NOT NULL)"
      );
   }
}
