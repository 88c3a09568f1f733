/*
 * Carries one activityName rewrite from CustomBadgeDaoImpl.updateCustomBadges into
 * CoroutinesRoom.execute. call() takes the DAO's shared update statement and its database from
 * public fields, binds the new activity and the package filter, runs the statement in a
 * transaction and returns Unit.
 */
package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Rewrites activityName for all custom badges of one package, bracketed by beginTransaction() and endTransaction().
 */
public final class CustomBadgeActivityUpdateCallable implements Callable {

    /**
     * CustomBadgeDaoImpl passes activityName before packageName here, the reverse of the parameter
     * order of its own updateCustomBadges.
     */
    public CustomBadgeActivityUpdateCallable(CustomBadgeDaoImpl daoImpl, String activityName, String packageName) {
        this.dao = daoImpl;
        this.activityName = activityName;
        this.packageName = packageName;
    }

    @NonNull
    public final Object call() throws Exception {
        CustomBadgeDaoImpl daoImpl = this.dao;
        SharedSQLiteStatement statementPool = daoImpl.updateActivityStatement;
        RoomDatabase database = daoImpl.database;

        SupportSQLiteStatement statement = statementPool.acquire();
        String activityName = this.activityName;
        // In CustomBadgeActivityUpdateStatement, index 1 is the SET value and index 2 is the WHERE
        // filter, so activityName must be bound first.
        statement.bindString(1, activityName);
        String packageName = this.packageName;
        statement.bindString(2, packageName);

        Unit result;
        try {
            database.beginTransaction();
            try {
                // The affected-row count is discarded. A package with no badges changes nothing
                // and still returns Unit.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The pooled statement goes back after endTransaction(), whatever executeUpdateDelete() did.
            statementPool.release(statement);
        }

        return result;
    }

    public final CustomBadgeDaoImpl dao;
    public final String activityName;
    public final String packageName;
}
