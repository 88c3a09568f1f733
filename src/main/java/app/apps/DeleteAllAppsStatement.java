/*
 * Gives Room a shared, reusable statement that removes every row of installed_apps. The SQL has no
 * parameters, so nothing needs binding before it runs.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllAppsStatement extends SharedSQLiteStatement {
    public DeleteAllAppsStatement(final RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM installed_apps";
    }
}
