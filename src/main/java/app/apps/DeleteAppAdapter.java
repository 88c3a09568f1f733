package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes a row by its appId. All other fields of the InstalledApp are ignored.
 */
public final class DeleteAppAdapter extends EntityDeletionOrUpdateAdapter {
    public DeleteAppAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object item) {
        statement.bindString(1, ((InstalledApp) item).appId);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM `installed_apps` WHERE `appId` = ?";
    }
}
