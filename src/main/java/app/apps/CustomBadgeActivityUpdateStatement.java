/*
 * Supplies the parameterized activityName update that CustomBadgeDaoImpl keeps as its shared,
 * reusable statement. The SET placeholder comes first and the packageName filter second.
 */
package app.apps;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomBadgeActivityUpdateStatement extends SharedSQLiteStatement {

    public CustomBadgeActivityUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @NonNull
    public final String createQuery() {
        return "UPDATE custom_notification_badges SET activityName = ? WHERE packageName = ?";
    }
}
