/*
 * Builds one of two shared Room statements, chosen by variant: 0 updates a thread's is_pinned
 * flag, any other value deletes the thread.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ThreadStatementFactory extends SharedSQLiteStatement {
    public final int variant;

    public ThreadStatementFactory(RoomDatabase roomDatabaseHelper, int i) {
        super(roomDatabaseHelper);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE thread SET is_pinned = ? WHERE thread_id = ?";
            // Nonzero variants delete; this form has one placeholder, so only the thread_id is
            // bound.
            default:
                return "DELETE FROM thread WHERE thread_id = ?";
        }
    }
}
