package app.apps;

import androidx.annotation.NonNull;

public final class HotseatAppInsertAdapter extends i3.i_2 {
   public HotseatAppInsertAdapter(i3.p_2 database) {
      super(database);
   }

   /**
    * Binds parameters 1 to 10 in the column order of b(); both must change together.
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
      // OR IGNORE skips, without error, a row that breaks a uniqueness or primary key rule. nullif
      // makes id 0 a fresh autoincrement id, so a nonzero id already present leaves the stored row
      // as it was.
      return "INSERT OR IGNORE INTO `hotseat_apps` (`id`,`app_id`,`columnIndex`,`hotseat_appId`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_dominantColor`,`hotseat_versionName`,`hotseat_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }
}
