package app.apps;

import androidx.annotation.NonNull;

public final class HotseatAppDeleteAdapter extends i3.i_2 {
   public HotseatAppDeleteAdapter(i3.p_2 database) {
      super(database);
   }

   @Override
   public final void d(@NonNull o3.e_2 statement, @NonNull Object entityObject) {
      HotseatApp entity = (HotseatApp)entityObject;
      statement.j0(1, entity.id);
   }

   @NonNull
   @Override
   public final String b() {
      // Matches on id alone; the other fields of the entity are ignored.
      return "DELETE FROM `hotseat_apps` WHERE `id` = ?";
   }
}
