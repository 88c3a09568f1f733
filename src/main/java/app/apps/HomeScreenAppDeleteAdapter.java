package app.apps;

import androidx.annotation.NonNull;

import i3.i_2;
import i3.p_2;
import o3.e_2;

/**
 * Deletes by id alone. The other fields of the entity play no part.
 */
public final class HomeScreenAppDeleteAdapter extends i_2 {
   public HomeScreenAppDeleteAdapter(p_2 database) {
      super(database);
   }

   public void d(@NonNull e_2 statement, @NonNull Object entity) {
      statement.j0(1, (long)((HomescreenApp)entity).id);
   }

   public String b() {
      return "DELETE FROM `home_screen_apps` WHERE `id` = ?";
   }
}
