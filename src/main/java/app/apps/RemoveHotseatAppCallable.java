/*
 * Removes one hotseat row inside a transaction on the owning DAO's database and returns Unit once
 * it commits.
 */
package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * Deletes the hotseat row whose id matches the app's id.
 */
public final class RemoveHotseatAppCallable implements Callable {
   public final HotseatAppDaoImpl owner;

   public final HotseatApp entity;

   public RemoveHotseatAppCallable(HotseatAppDaoImpl owner, HotseatApp entity) {
      this.owner = owner;
      this.entity = entity;
   }

   @NonNull
   @Override
   public final Object call() throws Exception {
      androidx.room.RoomDatabase __db = this.owner.db;
      __db.beginTransaction();

      Object result;
      try {
         this.owner.hotseatDeleteAdapter.handle(this.entity);
         // If the delete throws, this line is skipped and endTransaction in finally rolls the
         // change back.
         __db.setTransactionSuccessful();
         result = kotlin.Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }

      return result;
   }

}
