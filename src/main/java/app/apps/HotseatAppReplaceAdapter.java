package app.apps;

import androidx.annotation.NonNull;

public final class HotseatAppReplaceAdapter extends i3.i_2 {
   public HotseatAppReplaceAdapter(i3.p_2 database) {
      super(database);
   }

   /**
    * Binding matches the insert adapter; only the conflict clause in b() differs.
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
   }

   @NonNull
   @Override
   public final String b() {
      // OR REPLACE deletes any row whose key conflicts and then inserts. With id 0, nullif assigns
      // a fresh id, so replacing a stored row by id needs its nonzero id.
      return "INSERT OR REPLACE INTO `hotseat_apps` (`id`,`app_id`,`columnIndex`,`hotseat_appId`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_dominantColor`,`hotseat_versionName`,`hotseat_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }
}
