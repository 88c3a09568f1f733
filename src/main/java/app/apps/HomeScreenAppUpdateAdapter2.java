package app.apps;

import androidx.annotation.NonNull;

public final class HomeScreenAppUpdateAdapter2 extends androidx.room.EntityDeletionOrUpdateAdapter {
   public HomeScreenAppUpdateAdapter2(androidx.room.RoomDatabase database) {
      super(database);
   }

   /**
    * Binds 13 parameters: 1 to 12 for the SET list in the order of createQuery(), and 13 for the WHERE
    * clause.
    */
   @Override
   public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object entityObject) {
      HomescreenApp entity = (HomescreenApp)entityObject;
      statement.bindLong(1, entity.getId());
      statement.bindString(2, entity.getApp_id());
      statement.bindLong(3, entity.getPageIndex());
      statement.bindLong(4, entity.getRow());
      statement.bindLong(5, entity.getColumn());
      InstalledApp _tmpInstalledApp = entity.getInstalledApp();
      statement.bindString(6, _tmpInstalledApp.appId);
      statement.bindString(7, _tmpInstalledApp.appName);
      statement.bindString(8, _tmpInstalledApp.packageName);
      statement.bindString(9, _tmpInstalledApp.activityName);
      if (_tmpInstalledApp.dominantColor == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, _tmpInstalledApp.dominantColor);
      }

      if (_tmpInstalledApp.versionName == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, _tmpInstalledApp.versionName);
      }

      statement.bindLong(12, _tmpInstalledApp.wasOriginallyAdaptive ? 1L : 0L);
      // entity.getId() is bound both as the new id and as the row key, so the update never moves a row
      // to a different id.
      statement.bindLong(13, entity.getId());
   }

   @NonNull
   @Override
   public final String createQuery() {
      return "UPDATE `home_screen_apps` SET `id` = ?,`app_id` = ?,`pageIndex` = ?,`row` = ?,`column` = ?,`home_screen_appId` = ?,`home_screen_appName` = ?,`home_screen_packageName` = ?,`home_screen_activityName` = ?,`home_screen_dominantColor` = ?,`home_screen_versionName` = ?,`home_screen_wasOriginallyAdaptive` = ? WHERE `id` = ?";
   }
}
