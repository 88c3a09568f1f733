/*
 * Writes a HotseatApp to hotseat_apps as an upsert: the binding matches the insert adapter's ten
 * columns, and the query replaces any row it conflicts with.
 */
package app.apps;

import androidx.annotation.NonNull;

public final class HotseatAppReplaceAdapter extends androidx.room.EntityInsertionAdapter {
   public HotseatAppReplaceAdapter(androidx.room.RoomDatabase database) {
      super(database);
   }

   /**
    * Binding matches the insert adapter; only the conflict clause in createQuery() differs.
    */
   @Override
   public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object entityObject) {
      HotseatApp entity = (HotseatApp)entityObject;
      statement.bindLong(1, entity.getId());
      statement.bindString(2, entity.getApp_id());
      statement.bindLong(3, entity.getColumnIndex());
      InstalledApp _tmpInstalledApp = entity.getInstalledApp();
      statement.bindString(4, _tmpInstalledApp.appId);
      statement.bindString(5, _tmpInstalledApp.appName);
      statement.bindString(6, _tmpInstalledApp.packageName);
      statement.bindString(7, _tmpInstalledApp.activityName);
      // A null dominantColor or versionName goes in as SQL NULL instead of being unboxed.
      if (_tmpInstalledApp.dominantColor == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, _tmpInstalledApp.dominantColor);
      }

      if (_tmpInstalledApp.versionName == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, _tmpInstalledApp.versionName);
      }

      // true is stored as 1 and false as 0.
      statement.bindLong(10, _tmpInstalledApp.wasOriginallyAdaptive ? 1L : 0L);
   }

   @NonNull
   @Override
   public final String createQuery() {
      // OR REPLACE deletes the conflicting row and inserts this one, so if id 5 is already
      // present, binding id 5 overwrites every column of that row; an id of 0 still becomes NULL
      // and gets a fresh id.
      return "INSERT OR REPLACE INTO `hotseat_apps` (`id`,`app_id`,`columnIndex`,`hotseat_appId`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_dominantColor`,`hotseat_versionName`,`hotseat_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }
}
