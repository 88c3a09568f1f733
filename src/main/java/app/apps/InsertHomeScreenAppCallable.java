package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class InsertHomeScreenAppCallable implements Callable {
   public final HomeScreenAppDaoImpl owner;

   public final HomescreenApp entity;

   public InsertHomeScreenAppCallable(HomeScreenAppDaoImpl owner, HomescreenApp entity) {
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
         // If this write throws, __db.setTransactionSuccessful() is skipped, __db.endTransaction() still runs from the finally, and
         // the exception reaches the caller.
         this.owner.insertIgnoreAdapter.insert(this.entity);
         __db.setTransactionSuccessful();
         result = kotlin.Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }

      return result;
   }

}
