package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * Adds one hotseat app with INSERT OR IGNORE, so a row whose id is already taken is left as it is.
 */
public final class AddHotseatAppCallable implements Callable {
   public final HotseatAppDaoImpl owner;

   public final HotseatApp entity;

   public AddHotseatAppCallable(HotseatAppDaoImpl owner, HotseatApp entity) {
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
         this.owner.hotseatInsertAdapter.insert(this.entity);
         __db.setTransactionSuccessful();
         result = kotlin.Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }

      return result;
   }

}
