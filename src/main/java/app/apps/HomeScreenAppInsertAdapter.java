package app.apps;

import androidx.annotation.NonNull;

public final class HomeScreenAppInsertAdapter extends i3.i_2 {
   public HomeScreenAppInsertAdapter(i3.p_2 database) {
      super(database);
   }

   /**
    * Binds parameters 1 to 12 in the column order of b(); a change to either must be mirrored in
    * the other.
    */
   @Override
   public final void d(@NonNull o3.e_2 statement, @NonNull Object entityObject) {
      HomeScreenApp entity = (HomeScreenApp)entityObject;
      // nullif turns an id of 0 into NULL, so the table assigns a new autoincrement id; any other
      // id is stored as given.
      statement.j0(1, entity.id);
      statement.a0(2, entity.appId);
      statement.j0(3, entity.pageIndex);
      statement.j0(4, entity.row3);
      statement.j0(5, entity.column);
      InstalledApp _tmpInstalledApp = entity.installedApp;
      statement.a0(6, _tmpInstalledApp.appId);
      statement.a0(7, _tmpInstalledApp.appName);
      statement.a0(8, _tmpInstalledApp.packageName);
      statement.a0(9, _tmpInstalledApp.activityName);
      if (_tmpInstalledApp.dominantColor == null) {
         statement.v0(10);
      } else {
         statement.j0(10, _tmpInstalledApp.dominantColor);
      }

      if (_tmpInstalledApp.versionName == null) {
         statement.v0(11);
      } else {
         statement.a0(11, _tmpInstalledApp.versionName);
      }

      // Stored as 1 or 0.
      statement.j0(12, _tmpInstalledApp.wasOriginallyAdaptive ? 1L : 0L);
   }

   @NonNull
   @Override
   public final String b() {
      return "INSERT INTO `home_screen_apps` (`id`,`app_id`,`pageIndex`,`row`,`column`,`home_screen_appId`,`home_screen_appName`,`home_screen_packageName`,`home_screen_activityName`,`home_screen_dominantColor`,`home_screen_versionName`,`home_screen_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }
}
