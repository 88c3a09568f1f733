package app.apps;

import androidx.annotation.NonNull;

public final class HomeScreenAppUpdateAdapter2 extends i3.i_2 {
   public HomeScreenAppUpdateAdapter2(i3.p_2 database) {
      super(database);
   }

   /**
    * Binds 13 parameters: 1 to 12 for the SET list in the order of b(), and 13 for the WHERE
    * clause.
    */
   @Override
   public final void d(@NonNull o3.e_2 statement, @NonNull Object entityObject) {
      HomeScreenApp entity = (HomeScreenApp)entityObject;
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

      statement.j0(12, _tmpInstalledApp.wasOriginallyAdaptive ? 1L : 0L);
      // entity.id is bound both as the new id and as the row key, so the update never moves a row
      // to a different id.
      statement.j0(13, entity.id);
   }

   @NonNull
   @Override
   public final String b() {
      return "UPDATE `home_screen_apps` SET `id` = ?,`app_id` = ?,`pageIndex` = ?,`row` = ?,`column` = ?,`home_screen_appId` = ?,`home_screen_appName` = ?,`home_screen_packageName` = ?,`home_screen_activityName` = ?,`home_screen_dominantColor` = ?,`home_screen_versionName` = ?,`home_screen_wasOriginallyAdaptive` = ? WHERE `id` = ?";
   }
}
