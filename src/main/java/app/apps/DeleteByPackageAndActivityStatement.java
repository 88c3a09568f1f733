/*
 * Gives Room a shared statement that deletes installed_apps rows matching both a packageName
 * (position 1) and an activityName (position 2), leaving other activities of the same package in
 * place.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByPackageAndActivityStatement extends SharedSQLiteStatement {
    public DeleteByPackageAndActivityStatement(final RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        return "DELETE FROM installed_apps WHERE packageName = ? AND activityName = ?";
    }
}
