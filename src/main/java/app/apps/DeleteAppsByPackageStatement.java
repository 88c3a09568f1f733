/*
 * Gives Room a shared, reusable statement that deletes every installed_apps row whose packageName
 * equals the single parameter, which is bound at position 1.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAppsByPackageStatement extends SharedSQLiteStatement {
    public DeleteAppsByPackageStatement(final RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM installed_apps WHERE packageName = ?";
    }
}
