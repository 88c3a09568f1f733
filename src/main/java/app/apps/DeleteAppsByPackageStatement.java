package app.apps;

import androidx.annotation.NonNull;

import room.RoomDatabaseHelper;
import room.SharedStatementPool;

/**
 * Removes all rows for packageName (parameter 1), whatever their activityName.
 */
public final class DeleteAppsByPackageStatement extends SharedStatementPool {
    public DeleteAppsByPackageStatement(final RoomDatabaseHelper database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM installed_apps WHERE packageName = ?";
    }
}
