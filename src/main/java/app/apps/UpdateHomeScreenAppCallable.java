package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class UpdateHomeScreenAppCallable implements Callable {
   public final HomeScreenAppDaoImpl owner;

   public final HomescreenApp entity;

   public UpdateHomeScreenAppCallable(HomeScreenAppDaoImpl owner, HomescreenApp entity) {
      this.owner = owner;
      this.entity = entity;
   }

   @NonNull
   @Override
   public final Object call() throws Exception {
      androidx.room.RoomDatabase __db = this.owner.database;
      __db.beginTransaction();

      Object result;
      try {
         // If this call throws, __db.setTransactionSuccessful() is skipped, __db.endTransaction() still runs from the finally, and the
         // exception reaches the caller.
         this.owner.deleteAdapter.handle(this.entity);
         __db.setTransactionSuccessful();
         result = kotlin.Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }

      return result;
   }

}
