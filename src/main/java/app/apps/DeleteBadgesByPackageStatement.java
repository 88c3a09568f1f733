package app.apps;

import androidx.annotation.NonNull;

import room.RoomDatabaseHelper;
import room.SharedStatementPool;

/**
 * Deletes from notification_badges, not installed_apps, the rows for the packageName bound as
 * parameter 1.
 */
public final class DeleteBadgesByPackageStatement extends SharedStatementPool {
    public DeleteBadgesByPackageStatement(final RoomDatabaseHelper database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM notification_badges WHERE packageName = ?";
    }
}
