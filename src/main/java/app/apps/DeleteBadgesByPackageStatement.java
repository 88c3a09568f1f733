/*
 * Gives Room a shared statement that deletes the notification_badges rows for one packageName,
 * bound at position 1. It targets the badges table, not installed_apps.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBadgesByPackageStatement extends SharedSQLiteStatement {
    public DeleteBadgesByPackageStatement(final RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM notification_badges WHERE packageName = ?";
    }
}
