package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the delete-all statement between database.beginTransaction() and database.endTransaction().
 */
public final class NotificationBadgeClearCallable implements Callable {
    public final NotificationBadgeDaoImpl daoImpl;

    public NotificationBadgeClearCallable(NotificationBadgeDaoImpl daoImpl) {
        this.daoImpl = daoImpl;
    }

    @NonNull
    public final Object call() throws Exception {
        NotificationBadgeDaoImpl daoImpl = this.daoImpl;
        SharedSQLiteStatement statementPool = daoImpl.deleteAllStatement;
        RoomDatabase database = daoImpl.database;
        // The pooled statement is handed back in the outer finally, even if beginTransaction(), executeUpdateDelete() or endTransaction()
        // throws.
        SupportSQLiteStatement statement = statementPool.acquire();

        Unit result;
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only when executeUpdateDelete() returned normally. endTransaction() runs either way.
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statementPool.release(statement);
        }

        return result;
    }
}
