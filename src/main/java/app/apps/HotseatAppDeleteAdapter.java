/*
 * Deletes the one hotseat_apps row chosen by the entity's id; the other fields are ignored, and an
 * id with no row deletes nothing.
 */
package app.apps;

import androidx.annotation.NonNull;

public final class HotseatAppDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
   public HotseatAppDeleteAdapter(androidx.room.RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement, @NonNull Object entityObject) {
      HotseatApp entity = (HotseatApp)entityObject;
      statement.bindLong(1, entity.getId());
   }

   @NonNull
   @Override
   public final String createQuery() {
      return "DELETE FROM `hotseat_apps` WHERE `id` = ?";
   }
}
