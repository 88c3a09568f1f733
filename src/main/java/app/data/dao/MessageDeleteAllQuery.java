/*
 * Supplies a shared Room statement that deletes every row in the message table, with no arguments
 * to bind before it runs.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM message";
    }

    public MessageDeleteAllQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
