/*
 * AppsDaoImpl.save uses this adapter to add an app without disturbing a row already stored. Its
 * bind is the same seven-field mapping as InsertAppAdapter's, so both must change together if the
 * table gains a column.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds an InstalledApp to an INSERT OR IGNORE. A row that violates a table constraint is skipped
 * silently instead of failing the statement.
 */
public final class InsertIgnoreAppAdapter extends EntityInsertionAdapter {
    public InsertIgnoreAppAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object item) {
        final InstalledApp entity = (InstalledApp) item;
        statement.bindString(1, entity.appId);
        statement.bindString(2, entity.appName);
        statement.bindString(3, entity.packageName);
        statement.bindString(4, entity.activityName);
        // A null color is bound as SQL NULL rather than 0, which keeps "no color" apart from a
        // color whose ARGB value is 0.
        if (entity.dominantColor == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, (long) entity.dominantColor);
        }
        if (entity.versionName == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.versionName);
        }
        // Stored as 1 or 0. The readers in AppsDaoImpl treat any nonzero value as true.
        statement.bindLong(7, entity.wasOriginallyAdaptive ? 1 : 0);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `installed_apps` (`appId`,`appName`,`packageName`,`activityName`,`dominantColor`,`versionName`,`wasOriginallyAdaptive`) VALUES (?,?,?,?,?,?,?)";
    }
}
