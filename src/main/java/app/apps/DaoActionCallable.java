/*
 * Runs one upsert inside a transaction for either of two DAOs, chosen by the action code fixed at
 * construction. call() casts dao before beginTransaction() and casts entity inside the try. The
 * code and both objects must therefore agree, or a ClassCastException ends the call. A failed cast
 * or upsert leaves the transaction unmarked, and endTransaction() closes it.
 */
package app.apps;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class DaoActionCallable implements Callable {
    // 0 upserts a custom badge, any other value an installed app
    public final int action;
    /**
     * Both fields are typed Object so one class can serve both DAOs. The action code decides which
     * cast applies.
     */
    public final Object dao;
    public final Object entity;

    public DaoActionCallable(final int action, final Object dao, final Object entity) {
        this.action = action;
        this.dao = dao;
        this.entity = entity;
    }

    public Object call() {
        switch(this.action) {
            case 0: {
                // CustomBadgeDaoImpl.updateOrInsertCustomNotifBadge builds this callable with code
                // 0, itself and the badge.
                CustomBadgeDaoImpl customBadgeDao = (CustomBadgeDaoImpl)this.dao;
                RoomDatabase database = customBadgeDao.database;
                database.beginTransaction();
                try {
                    customBadgeDao.upsertAdapter.upsert((CustomNotificationBadge)this.entity);
                    // Reached only if the upsert returned normally. endTransaction() runs in either case.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                // Every nonzero code ends up here, so the dao must be an AppsDaoImpl and the
                // entity an InstalledApp.
                AppsDaoImpl appsDao = (AppsDaoImpl)this.dao;
                RoomDatabase database = appsDao.database;
                database.beginTransaction();
                try {
                    // setTransactionSuccessful() follows only when this upsert returns normally.
                    // The finally block still ends the transaction.
                    appsDao.upsertAdapter.upsert((InstalledApp)this.entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
