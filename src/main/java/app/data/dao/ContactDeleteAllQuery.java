/*
 * Supplies a shared Room statement that removes every row of the contact table; it has no
 * placeholders, so nothing is bound before it runs.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContactDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM contact";
    }

    public ContactDeleteAllQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
