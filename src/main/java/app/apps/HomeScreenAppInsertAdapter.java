/*
 * Turns a HomescreenApp and its nested InstalledApp into one home_screen_apps row for Room
 * inserts, writing the nested fields into the home_screen_ prefixed columns.
 */
package app.apps;

import androidx.annotation.NonNull;

public final class HomeScreenAppInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public HomeScreenAppInsertAdapter(androidx.room.RoomDatabase database) {
      super(database);
   }

   /**
    * Binds parameters 1 to 12 in the column order of createQuery(); a change to either must be mirrored in
    * the other.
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
      // dominantColor and versionName may be null, so a null is bound as SQL NULL; unboxing a null
      // Integer for bindLong would throw.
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

      // The boolean is stored as 1 for true and 0 for false.
      statement.bindLong(12, _tmpInstalledApp.wasOriginallyAdaptive ? 1L : 0L);
   }

   @NonNull
   @Override
   public final String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT id, while
      // an id of 7 is stored as 7. A plain INSERT aborts when the id already exists.
      return "INSERT INTO `home_screen_apps` (`id`,`app_id`,`pageIndex`,`row`,`column`,`home_screen_appId`,`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`,`home_screen_dominantColor`,`home_screen_versionName`,`home_screen_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }
}
