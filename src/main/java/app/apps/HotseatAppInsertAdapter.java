/*
 * Turns a HotseatApp and its nested InstalledApp into one hotseat_apps row for Room inserts,
 * writing the InstalledApp fields into the hotseat_ prefixed columns.
 */
package app.apps;

import androidx.annotation.NonNull;

public final class HotseatAppInsertAdapter extends androidx.room.EntityInsertionAdapter {
   public HotseatAppInsertAdapter(androidx.room.RoomDatabase database) {
      super(database);
   }

   /**
    * Binds parameters 1 to 10 in the column order of createQuery(); both must change together.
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
      // A null dominantColor or versionName is bound as SQL NULL; unboxing a null Integer for
      // bindLong would throw.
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

      // Stored as 1 for true and 0 for false, which matches the nonzero check used when rows are
      // read back.
      statement.bindLong(10, _tmpInstalledApp.wasOriginallyAdaptive ? 1L : 0L);
   }

   @NonNull
   @Override
   public final String createQuery() {
      // OR IGNORE skips a row whose id already exists, with no error; an id of 0 becomes NULL
      // through nullif, so SQLite picks a new id instead.
      return "INSERT OR IGNORE INTO `hotseat_apps` (`id`,`app_id`,`columnIndex`,`hotseat_appId`,`hotseat_appName`,`hotseat_packageName`,`hotseat_activityName`,`hotseat_dominantColor`,`hotseat_versionName`,`hotseat_wasOriginallyAdaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }
}
