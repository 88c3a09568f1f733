package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class UpdateHomeScreenAppCallable implements Callable {
   public final HomeScreenAppDaoImpl owner;

   public final HomeScreenApp entity;

   public UpdateHomeScreenAppCallable(HomeScreenAppDaoImpl owner, HomeScreenApp entity) {
      this.owner = owner;
      this.entity = entity;
   }

   @NonNull
   @Override
   public final Object call() throws Exception {
      i3.p_2 __db = this.owner.database;
      __db.c();

      Object result;
      try {
         // If this call throws, __db.n() is skipped, __db.j() still runs from the finally, and the
         // exception reaches the caller.
         this.owner.deleteAdapter.e(this.entity);
         __db.n();
         result = Zb.G_2.a;
      } finally {
         __db.j();
      }

      return result;
   }

}
