package app.apps;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

/**
 * Deletes a single InstalledApp by appId in its own transaction. If the delete throws, endTransaction
 * in finally rolls it back.
 */
public final class DeleteAppCallable implements Callable {
    public final AppsDaoImpl dao;
    public final InstalledApp app;

    public DeleteAppCallable(final AppsDaoImpl dao, final InstalledApp app) {
        super();
        this.dao = dao;
        this.app = app;
    }

    @NonNull
    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.deleteAdapter.handle(this.app);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
