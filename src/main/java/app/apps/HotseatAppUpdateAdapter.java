package app.apps;

import androidx.annotation.NonNull;

public final class HotseatAppUpdateAdapter extends i3.i_2 {
   public HotseatAppUpdateAdapter(i3.p_2 database) {
      super(database);
   }

   /**
    * Binds 11 parameters: 1 to 10 for the SET list in the order of b(), and 11 for the WHERE id.
    */
   @Override
   public final void d(@NonNull o3.e_2 statement, @NonNull Object entityObject) {
      HotseatApp entity = (HotseatApp)entityObject;
      statement.j0(1, entity.id);
      statement.a0(2, entity.appId);
      statement.j0(3, entity.columnIndex);
      InstalledApp _tmpInstalledApp = entity.installedApp;
      statement.a0(4, _tmpInstalledApp.appId);
      statement.a0(5, _tmpInstalledApp.appName);
      statement.a0(6, _tmpInstalledApp.packageName);
      statement.a0(7, _tmpInstalledApp.activityName);
      if (_tmpInstalledApp.dominantColor == null) {
         statement.v0(8);
      } else {
         statement.j0(8, _tmpInstalledApp.dominantColor);
      }

      if (_tmpInstalledApp.versionName == null) {
         statement.v0(9);
      } else {
         statement.a0(9, _tmpInstalledApp.versionName);
      }

      statement.j0(10, _tmpInstalledApp.wasOriginallyAdaptive ? 1L : 0L);
      // The same id is both the new value and the key, so the row keeps its id.
      statement.j0(11, entity.id);
   }

   @NonNull
   @Override
   public final String b() {
      // OR ABORT undoes only this statement on a constraint violation and raises an error; earlier
      // changes in the same transaction remain.
      return "UPDATE OR ABORT `hotseat_apps` SET `id` = ?,`app_id` = ?,`columnIndex` = ?,`hotseat_appId` = ?,`hotseat_appName` = ?,`hotseat_packageName` = ?,`hotseat_activityName` = ?,`hotseat_dominantColor` = ?,`hotseat_versionName` = ?,`hotseat_wasOriginallyAdaptive` = ? WHERE `id` = ?";
   }
}
