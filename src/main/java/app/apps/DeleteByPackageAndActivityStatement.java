package app.apps;

import androidx.annotation.NonNull;

import room.RoomDatabaseHelper;
import room.SharedStatementPool;

/**
 * Removes only rows that match both packageName (parameter 1) and activityName (parameter 2).
 */
public final class DeleteByPackageAndActivityStatement extends SharedStatementPool {
    public DeleteByPackageAndActivityStatement(final RoomDatabaseHelper database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM installed_apps WHERE packageName = ? AND activityName = ?";
    }
}
