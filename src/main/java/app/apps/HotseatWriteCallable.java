package app.apps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HotseatWriteCallable implements Callable {
   public final int kind;

   public final Object owner;

   public final Serializable argument;

   public HotseatWriteCallable(Object owner, Serializable argument, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      // kind 0 updates a list of hotseat apps; any other kind runs the badge statement bound to a string
      switch (this.kind) {
         case 0: {
            // The casts assume owner and argument match kind; a mismatch throws ClassCastException
            // here.
            HotseatAppDaoImpl owner = (HotseatAppDaoImpl)this.owner;
            androidx.room.RoomDatabase __db = owner.db;
            __db.beginTransaction();

            Object result;
            try {
               owner.hotseatUpdateAdapter.handleMultiple((ArrayList)this.argument);
               __db.setTransactionSuccessful();
               result = kotlin.Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }

            return result;
         }
         default: {
            NotificationBadgeDaoImpl owner = (NotificationBadgeDaoImpl)this.owner;
            androidx.room.SharedSQLiteStatement _stmtPool = owner.insertAdapter;
            androidx.room.RoomDatabase __db = owner.database;
            // The statement is handed back through _stmtPool.c in the outer finally, after the
            // inner finally has run __db.endTransaction(), so it returns to the pool even when execution
            // throws.
            androidx.sqlite.db.SupportSQLiteStatement _stmt = _stmtPool.acquire();
            _stmt.bindString(1, (String)this.argument);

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
   }
}
