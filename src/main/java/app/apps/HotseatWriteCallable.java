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
            i3.p_2 __db = owner.db;
            __db.c();

            Object result;
            try {
               owner.hotseatUpdateAdapter.f((ArrayList)this.argument);
               __db.n();
               result = Zb.G_2.a;
            } finally {
               __db.j();
            }

            return result;
         }
         default: {
            NotificationBadgeDaoImpl owner = (NotificationBadgeDaoImpl)this.owner;
            i3.w_2 _stmtPool = owner.deleteAllStatement;
            i3.p_2 __db = owner.database;
            // The statement is handed back through _stmtPool.c in the outer finally, after the
            // inner finally has run __db.j(), so it returns to the pool even when execution
            // throws.
            o3.e_2 _stmt = _stmtPool.a();
            _stmt.a0(1, (String)this.argument);

            Zb.G_2 result;
            try {
               __db.c();
               try {
                  _stmt.E();
                  __db.n();
                  result = Zb.G_2.a;
               } finally {
                  __db.j();
               }
            } finally {
               _stmtPool.c(_stmt);
            }

            return result;
         }
      }
   }
}
