package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * Writes every app of the list with INSERT OR REPLACE in one transaction, so each row keyed by its id takes the app's new columnIndex.
 */
public final class ReorderHotseatAppsCallable implements Callable {
   public final HotseatAppDaoImpl owner;

   public final java.util.ArrayList entity;

   public ReorderHotseatAppsCallable(HotseatAppDaoImpl owner, java.util.ArrayList entity) {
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
         this.owner.hotseatReplaceAdapter.insert((Iterable) this.entity);
         __db.setTransactionSuccessful();
         result = kotlin.Unit.INSTANCE;
      } finally {
         __db.endTransaction();
      }

      return result;
   }

}
