/*
 * Supplies a shared Room statement that removes every row in the thread table; no arguments are
 * bound before it runs.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ThreadDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM thread";
    }

    public ThreadDeleteAllQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
