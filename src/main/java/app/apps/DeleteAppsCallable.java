package app.apps;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

/**
 * Deletes every InstalledApp in apps by appId inside one transaction. If any delete throws,
 * endTransaction rolls back all of them.
 */
public final class DeleteAppsCallable implements Callable {
    public final AppsDaoImpl dao;
    public final List apps;

    public DeleteAppsCallable(final AppsDaoImpl dao, final List apps) {
        super();
        this.dao = dao;
        this.apps = apps;
    }

    @NonNull
    @Override
    public Object call() throws Exception {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.deleteAdapter.handleMultiple(this.apps);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
