/*
 * Supplies a shared Room statement that deletes one message row, selected by the message_id bound
 * as its only argument.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageDeleteQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM message WHERE message_id = ?";
    }

    public MessageDeleteQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
