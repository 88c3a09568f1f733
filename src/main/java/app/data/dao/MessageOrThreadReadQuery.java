/*
 * Builds one of two shared Room statements, chosen by variant at construction: 0 sets is_read on
 * every message of a thread, any other value sets the thread's recycle-bin flag.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageOrThreadReadQuery extends SharedSQLiteStatement {
    public final int variant;

    public MessageOrThreadReadQuery(RoomDatabase roomDatabaseHelper, int i) {
        super(roomDatabaseHelper);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE message SET is_read = ? WHERE thread_id = ?";
            // Every nonzero variant lands here; both forms bind the flag first and the thread_id
            // second.
            default:
                return "UPDATE thread SET is_in_recycle_bin = ? WHERE thread_id = ?";
        }
    }
}
