/*
 * Supplies a shared Room statement that overwrites one message's timestamp; callers bind the new
 * timestamp first and the message_id second.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageTimestampQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE message SET timestamp = ? WHERE message_id = ?";
    }

    public MessageTimestampQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
