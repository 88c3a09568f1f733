/*
 * Holds a reusable Room statement that rewrites a contact's address, name, picture URI and saved
 * flag; callers bind five arguments, with the current address last.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContactAddressUpdateQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE contact SET address = ?, name = ?, contact_picture_uri = ?, is_saved = ? WHERE address = ?";
    }

    public ContactAddressUpdateQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
