/*
 * Rebuilds home_screen_apps in the usual SQLite way (create a new table, copy every row, drop the
 * old table, rename the new one), so the table ends up with the schema below plus an index on
 * app_id. The copy lists all twelve columns, so the old table must already have each of them or
 * the INSERT fails.
 */
package app.apps;

import androidx.annotation.NonNull;

public final class HomeScreenAppIndexMigration extends androidx.room.migration.Migration {
   public HomeScreenAppIndexMigration(int startVersion, int endVersion) {
      super(startVersion, endVersion);
   }

   @Override
   public final void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
      // The DEFAULT values apply only to later inserts that omit those columns; rows copied below
      // keep their old pageIndex and home_screen_appId.
      db.execSQL(
         "CREATE TABLE IF NOT EXISTS `_new_home_screen_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT NOT NULL, `pageIndex` INTEGER NOT NULL DEFAULT 1, `row` INTEGER NOT NULL, `column` INTEGER NOT NULL, `home_screen_appId` TEXT NOT NULL DEFAULT '0', `home_screen_appName` TEXT NOT NULL, `home_screen_packageName` TEXT NOT NULL, `home_screen_activityName` TEXT NOT NULL, `home_screen_dominantColor` INTEGER, `home_screen_versionName` TEXT, `home_screen_wasOriginallyAdaptive` INTEGER NOT NULL, FOREIGN KEY(`app_id`) REFERENCES `installed_apps`(`appId`) ON UPDATE CASCADE ON DELETE CASCADE )"
      );
      db.execSQL(
         "INSERT INTO `_new_home_screen_apps` (`id`,`app_id`,`pageIndex`,`row`,`column`,`home_screen_appId`,`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`,`home_screen_dominantColor`,`home_screen_versionName`,`home_screen_wasOriginallyAdaptive`) SELECT `id`,`app_id`,`pageIndex`,`row`,`column`,`home_screen_appId`,`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`,`home_screen_dominantColor`,`home_screen_versionName`,`home_screen_wasOriginallyAdaptive` FROM `home_screen_apps`"
      );
      db.execSQL("DROP TABLE `home_screen_apps`");
      db.execSQL("ALTER TABLE `_new_home_screen_apps` RENAME TO `home_screen_apps`");
      // Created after the rename so the index belongs to the final table name.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_home_screen_apps_app_id` ON `home_screen_apps` (`app_id`)");
      // Checks the copied rows against installed_apps and fails the migration if any app_id has no
      // matching appId.
      androidx.room.util.DBUtil.foreignKeyCheck(db, "home_screen_apps");
   }
}
