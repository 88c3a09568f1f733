/*
 * Supplies a shared Room statement that deletes only contacts whose is_saved flag is 1, leaving
 * the others; it takes no arguments.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SavedContactDeleteQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM contact WHERE is_saved = 1";
    }

    public SavedContactDeleteQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
