package app.apps;

import androidx.annotation.NonNull;

import room.RoomDatabaseHelper;
import room.SharedStatementPool;

/**
 * Removes every row of installed_apps, with no parameters to bind.
 */
public final class DeleteAllAppsStatement extends SharedStatementPool {
    public DeleteAllAppsStatement(final RoomDatabaseHelper database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM installed_apps";
    }
}
