/*
 * Rewrites every column of the hotseat_apps row whose id matches the given HotseatApp, for Room's
 * update calls on one entity or on a list.
 */
package app.apps;

import androidx.annotation.NonNull;

public final class HotseatAppUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   public HotseatAppUpdateAdapter(androidx.room.RoomDatabase database) {
      super(database);
   }

   /**
    * Binds 11 parameters: 1 to 10 for the SET list in the order of createQuery(), and 11 for the WHERE id.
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
      // Nullable fields are bound as SQL NULL when null, because unboxing them would throw.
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

      statement.bindLong(10, _tmpInstalledApp.wasOriginallyAdaptive ? 1L : 0L);
      // The same id fills both the SET and the WHERE positions, so the row keeps its id; an id
      // with no row updates nothing.
      statement.bindLong(11, entity.getId());
   }

   @NonNull
   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint failure, such as a NOT NULL violation, undo only this
      // statement and throw, leaving earlier statements in the transaction alone.
      return "UPDATE OR ABORT `hotseat_apps` SET `id` = ?,`app_id` = ?,`columnIndex` = ?,`hotseat_appId` = ?,`hotseat_appName` = ?,`hotseat_packageName` = ?,`hotseat_activityName` = ?,`hotseat_dominantColor` = ?,`hotseat_versionName` = ?,`hotseat_wasOriginallyAdaptive` = ? WHERE `id` = ?";
   }
}
