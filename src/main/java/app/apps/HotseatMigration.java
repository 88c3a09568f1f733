/*
 * Adds the two notification badge tables, then rebuilds hotseat_apps and home_screen_apps so that
 * each refers to installed_apps by the pair of package name and activity name. Each rebuild
 * follows the same order: create the new table, copy the rows, drop the old table, rename the new
 * one, add the index, then check foreign keys. The hotseat rebuild, including its foreign key
 * check, finishes before home_screen_apps is touched.
 */
package app.apps;

import androidx.annotation.NonNull;

public final class HotseatMigration extends androidx.room.migration.Migration {
   public HotseatMigration(int startVersion, int endVersion) {
      super(startVersion, endVersion);
   }

   @Override
   public final void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
      // IF NOT EXISTS makes both CREATE statements harmless when the table is already there; this
      // table holds at most one row per package, while the next allows one row per pair of package
      // and activity.
      db.execSQL("CREATE TABLE IF NOT EXISTS `notification_badges` (`packageName` TEXT NOT NULL, `notificationCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`packageName`))"
      );
      db.execSQL(
         "CREATE TABLE IF NOT EXISTS `custom_notification_badges` (`packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, `notificationCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`packageName`, `activityName`))"
      );
      // The foreign key cascades, so updating or deleting an installed_apps package and activity
      // pair updates or removes the matching hotseat rows.
      db.execSQL(
         "CREATE TABLE IF NOT EXISTS `_new_hotseat_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT NOT NULL, `activity_id` TEXT NOT NULL, `columnIndex` INTEGER NOT NULL, `hotseat_appName` TEXT NOT NULL, `hotseat_packageName` TEXT NOT NULL, `hotseat_activityName` TEXT NOT NULL, `hotseat_icon` BLOB, `hotseat_wasOriginallyAdaptive` INTEGER NOT NULL, FOREIGN KEY(`app_id`, `activity_id`) REFERENCES `installed_apps`(`packageName`, `activityName`) ON UPDATE CASCADE ON DELETE CASCADE )"
      );
      // The SELECT reads activity_id and hotseat_icon from the old table, so the old schema must
      // already have every listed column or the copy fails.
      db.execSQL(
         "INSERT INTO `_new_hotseat_apps` (`id`,`app_id`,`activity_id`,`columnIndex`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_icon`,`hotseat_wasOriginallyAdaptive`) SELECT `id`,`app_id`,`activity_id`,`columnIndex`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_icon`,`hotseat_wasOriginallyAdaptive` FROM `hotseat_apps`"
      );
      db.execSQL("DROP TABLE `hotseat_apps`");
      db.execSQL("ALTER TABLE `_new_hotseat_apps` RENAME TO `hotseat_apps`");
      // Indexes the two foreign key columns; it is created after the rename so it belongs to the
      // final table.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_hotseat_apps_app_id_activity_id` ON `hotseat_apps` (`app_id`, `activity_id`)");
      // Throws if any copied row's app_id and activity_id pair has no match in installed_apps,
      // which stops the migration before home_screen_apps is rebuilt.
      androidx.room.util.DBUtil.foreignKeyCheck(db, "hotseat_apps");
      db.execSQL(
         "CREATE TABLE IF NOT EXISTS `_new_home_screen_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT NOT NULL, `activity_id` TEXT NOT NULL, `pageIndex` INTEGER NOT NULL, `row` INTEGER NOT NULL, `column` INTEGER NOT NULL, `home_screen_appName` TEXT NOT NULL, `home_screen_packageName` TEXT NOT NULL, `home_screen_activityName` TEXT NOT NULL, `home_screen_icon` BLOB, `home_screen_wasOriginallyAdaptive` INTEGER NOT NULL, FOREIGN KEY(`app_id`, `activity_id`) REFERENCES `installed_apps`(`packageName`, `activityName`) ON UPDATE CASCADE ON DELETE CASCADE )"
      );
      db.execSQL(
         "INSERT INTO `_new_home_screen_apps` (`id`,`app_id`,`activity_id`,`pageIndex`,`row`,`column`,`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`,`home_screen_icon`,`home_screen_wasOriginallyAdaptive`) SELECT `id`,`app_id`,`activity_id`,`pageIndex`,`row`,`column`,`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`,`home_screen_icon`,`home_screen_wasOriginallyAdaptive` FROM `home_screen_apps`"
      );
      db.execSQL("DROP TABLE `home_screen_apps`");
      db.execSQL("ALTER TABLE `_new_home_screen_apps` RENAME TO `home_screen_apps`");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_home_screen_apps_app_id_activity_id` ON `home_screen_apps` (`app_id`, `activity_id`)");
      // Same check for the home screen rows; it runs last, once both tables are in their final
      // form.
      androidx.room.util.DBUtil.foreignKeyCheck(db, "home_screen_apps");
   }
}
