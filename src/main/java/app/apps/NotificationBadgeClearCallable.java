package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import Zb.G_2;
import i3.p_2;
import i3.w_2;
import o3.e_2;

/**
 * Runs the delete-all statement between database.c() and database.j().
 */
public final class NotificationBadgeClearCallable implements Callable {
    public final NotificationBadgeDaoImpl daoImpl;

    public NotificationBadgeClearCallable(NotificationBadgeDaoImpl daoImpl) {
        this.daoImpl = daoImpl;
    }

    @NonNull
    public final Object call() throws Exception {
        NotificationBadgeDaoImpl daoImpl = this.daoImpl;
        w_2 statementPool = daoImpl.deleteAllStatement;
        p_2 database = daoImpl.database;
        // The pooled statement is handed back in the outer finally, even if c(), E() or j()
        // throws.
        e_2 statement = statementPool.a();

        G_2 result;
        try {
            database.c();
            try {
                statement.E();
                // Reached only when E() returned normally. j() runs either way.
                database.n();
                result = G_2.a;
            } finally {
                database.j();
            }
        } finally {
            statementPool.c(statement);
        }

        return result;
    }
}
