/*
 * Holds the argument-free delete that empties custom_notification_badges. As a
 * SharedSQLiteStatement, one compiled copy can be acquired and reused.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomBadgeDeleteAllStatement extends SharedSQLiteStatement {

    public CustomBadgeDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @NonNull
    public final String createQuery() {
        return "DELETE FROM custom_notification_badges";
    }
}
