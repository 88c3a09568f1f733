/*
 * Maps a Contact onto a Room update statement that rewrites every column of the contact row whose
 * contact_id equals the entity's id. Room calls bind once per entity; placeholders 1 to 7 carry
 * the new values and placeholder 8 carries the key for the WHERE clause.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.Contact;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    @NonNull
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of resolving it some
        // other way.
        return "UPDATE OR ABORT `contact` SET `contact_id` = ?,`type` = ?,`address` = ?,`name` = ?,`contact_picture_uri` = ?,`is_saved` = ?,`original_contact_id` = ? WHERE `contact_id` = ?";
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
        // As in the insert adapter, number fills the address column.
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
        sqlStatement.bindLong(6, (long) (contact.isSaved ? 1 : 0));
        final Integer originalContactId = contact.originalContactId;
        if (originalContactId == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindLong(7, originalContactId.intValue());
        }
        // The id is bound again as the WHERE key; since placeholder 1 holds the same value,
        // contact_id is set to its own value and the key never changes here.
        sqlStatement.bindLong(8, contact.id);
    }

    public ContactUpdateAdapter(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
