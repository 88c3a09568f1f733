/*
 * Binds an InstalledApp to an UPDATE that rewrites all seven columns of the row with the matching
 * appId. It serves as the fallback half of AppsDaoImpl's upsert adapter. Because appId is both set
 * and matched, this statement leaves the key unchanged, and an app with no stored row updates
 * nothing.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAppAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdateAppAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object item) {
        final InstalledApp entity = (InstalledApp) item;
        statement.bindString(1, entity.appId);
        statement.bindString(2, entity.appName);
        statement.bindString(3, entity.packageName);
        statement.bindString(4, entity.activityName);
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
        statement.bindLong(7, entity.wasOriginallyAdaptive ? 1 : 0);
        // Position 8 is the WHERE parameter. It reuses appId, so the row found and the key written
        // are the same.
        statement.bindString(8, entity.appId);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "UPDATE `installed_apps` SET `appId` = ?,`appName` = ?,`packageName` = ?,`activityName` = ?,`dominantColor` = ?,`versionName` = ?,`wasOriginallyAdaptive` = ? WHERE `appId` = ?";
    }
}
