/*
 * Builds one of two shared Room statements, picked by variant: 0 sets is_read on a single message,
 * any other value sets a thread's last_message_id.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageOrThreadUpdateQuery extends SharedSQLiteStatement {
    public final int variant;

    public MessageOrThreadUpdateQuery(RoomDatabase roomDatabaseHelper, int i) {
        super(roomDatabaseHelper);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE message SET is_read = ? WHERE message_id = ?";
            // Every nonzero variant lands here; both forms bind the new value first and the id
            // second.
            default:
                return "UPDATE thread SET last_message_id = ? WHERE thread_id = ?";
        }
    }
}
