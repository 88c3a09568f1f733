/*
 * Supplies a shared Room statement that sets one thread's picture_uri; callers bind the URI first
 * and the thread_id second.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ThreadPictureQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE thread SET picture_uri = ? WHERE thread_id = ?";
    }

    public ThreadPictureQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
