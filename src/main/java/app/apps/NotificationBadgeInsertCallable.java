package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

/**
 * Upserts one notification badge, with the upsertAdapter call placed between beginTransaction() and endTransaction().
 */
public final class NotificationBadgeInsertCallable implements Callable {
    public final NotificationBadgeDaoImpl daoImpl;
    public final NotificationBadge badge;

    public NotificationBadgeInsertCallable(NotificationBadgeDaoImpl daoImpl, NotificationBadge badge) {
        this.daoImpl = daoImpl;
        this.badge = badge;
    }

    @NonNull
    public final Object call() throws Exception {
        NotificationBadgeDaoImpl daoImpl = this.daoImpl;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();

        try {
            daoImpl.upsertAdapter.upsert(this.badge);
            // Skipped when the upsert throws, so setTransactionSuccessful() only follows a completed upsert. endTransaction() still
            // runs from finally.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
