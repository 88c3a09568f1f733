/*
 * Maps a Contact onto a Room insert-or-replace statement for the contact table. Room takes the SQL
 * from createQuery and calls bind once per entity, filling the seven placeholders in column order.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.Contact;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactInsertAdapter extends EntityInsertionAdapter {

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, and OR REPLACE makes a row that clashes
        // on a unique key replace the old row rather than fail.
        return "INSERT OR REPLACE INTO `contact` (`contact_id`,`type`,`address`,`name`,`contact_picture_uri`,`is_saved`,`original_contact_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement sqlStatement, @NonNull final Object obj) {
        final Contact contact = (Contact) obj;
        sqlStatement.bindLong(1, contact.id);
        final String type = contact.type;
        if (type == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, type);
        }
        // The model's number field fills the address column.
        final String address = contact.number;
        if (address == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, address);
        }
        final String name = contact.name;
        if (name == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, name);
        }
        final String pictureUri = contact.pictureUri;
        if (pictureUri == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, pictureUri);
        }
        // isSaved is stored as an integer, 1 for true and 0 for false.
        sqlStatement.bindLong(6, (long) (contact.isSaved ? 1 : 0));
        // A null originalContactId is bound as SQL NULL instead of being unboxed, which would
        // throw a NullPointerException.
        final Integer originalContactId = contact.originalContactId;
        if (originalContactId == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindLong(7, (long) originalContactId);
        }
    }

    public ContactInsertAdapter(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
