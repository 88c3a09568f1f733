package app.data.dao;

import kotlin.Unit;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds a single int argument to the DAO's shared statement and runs it inside a transaction.
 */
public final class IntArgDeleteCallable implements Callable {

    public final MessageDaoImpl owner;
    public final int argument;

    @Override
    @NonNull
    public final Object call() throws Exception {
        MessageDaoImpl messageDaoImpl = this.owner;
        SharedSQLiteStatement statementPool = messageDaoImpl.messageMarkAllReadQuery;
        RoomDatabase roomDatabaseHelper = messageDaoImpl.database;
        SupportSQLiteStatement acquire = statementPool.acquire();
        // The int is widened to long for the single placeholder.
        acquire.bindLong(1, (long) this.argument);
        // The outer finally passes the statement to statementPool.c even when the inner block
        // throws.
        try {
            roomDatabaseHelper.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // This is reached only if executeUpdateDelete() returns normally; endTransaction() in the inner finally runs on
                // both paths.
                roomDatabaseHelper.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabaseHelper.endTransaction();
            }
        } finally {
            statementPool.release(acquire);
        }
    }

    public IntArgDeleteCallable(MessageDaoImpl messageDaoImpl, int i) {
        this.owner = messageDaoImpl;
        this.argument = i;
    }
}
