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
      // pageIndex is the only bound parameter. The inner finally runs __db.j() before the outer
      // one returns the statement to the pool, on success or failure.
      i3.w_2 _stmtPool = this.owner.deleteStatement;
      i3.p_2 __db = this.owner.db;
      o3.e_2 _stmt = _stmtPool.a();
      _stmt.j0(1, this.pageIndex);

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
