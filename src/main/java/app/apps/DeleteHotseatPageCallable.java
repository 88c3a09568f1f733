package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class DeleteHotseatPageCallable implements Callable {
   public final HotseatAppDaoImpl owner;

   public final int pageIndex;

   public DeleteHotseatPageCallable(HotseatAppDaoImpl owner, int pageIndex) {
      this.owner = owner;
      this.pageIndex = pageIndex;
   }

   @NonNull
   @Override
   public final Object call() throws Exception {
      // pageIndex is the only bound parameter. The inner finally runs __db.endTransaction() before the outer
      // one returns the statement to the pool, on success or failure.
      androidx.room.SharedSQLiteStatement _stmtPool = this.owner.deleteStatement;
      androidx.room.RoomDatabase __db = this.owner.db;
      androidx.sqlite.db.SupportSQLiteStatement _stmt = _stmtPool.acquire();
      _stmt.bindLong(1, this.pageIndex);

      kotlin.Unit result;
      try {
         __db.beginTransaction();
         try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            result = kotlin.Unit.INSTANCE;
         } finally {
            __db.endTransaction();
         }
      } finally {
         _stmtPool.release(_stmt);
      }

      return result;
   }

}
