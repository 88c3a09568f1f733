/*
 * Holds the argument-free delete that empties notification_badges. NotificationBadgeClearCallable
 * acquires it from the DAO's pool and runs it in a transaction.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationBadgeDeleteAllStatement extends SharedSQLiteStatement {

    public NotificationBadgeDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @NonNull
    public final String createQuery() {
        return "DELETE FROM notification_badges";
    }
}
