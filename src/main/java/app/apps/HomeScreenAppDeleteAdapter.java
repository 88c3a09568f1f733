/*
 * Deletes a home screen app row by id alone. bind() reads nothing else from the HomescreenApp, so
 * any copy with the right id removes the row.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HomeScreenAppDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public HomeScreenAppDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
      statement.bindLong(1, (long)((HomescreenApp)entity).getId());
   }

   public String createQuery() {
      return "DELETE FROM `home_screen_apps` WHERE `id` = ?";
   }
}
