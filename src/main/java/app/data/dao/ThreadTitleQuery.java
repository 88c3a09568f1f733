/*
 * Supplies a shared Room statement that renames one thread; callers bind the new title first and
 * the thread_id second.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ThreadTitleQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE thread SET title = ? WHERE thread_id = ?";
    }

    public ThreadTitleQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
