package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.Contact;
import i3.i_2;
import i3.p_2;
import o3.e_2;

public final class ContactUpdateAdapter extends i_2 {

    @Override
    @NonNull
    public final String b() {
        // There are eight placeholders: seven SET values, then the key in WHERE. OR ABORT makes a
        // constraint conflict stop the statement.
        return "UPDATE OR ABORT `contact` SET `contact_id` = ?,`type` = ?,`address` = ?,`name` = ?,`contact_picture_uri` = ?,`is_saved` = ?,`original_contact_id` = ? WHERE `contact_id` = ?";
    }

    @Override
    public final void d(@NonNull final e_2 sqlStatement, @NonNull final Object obj) {
        final Contact contact = (Contact) obj;
        // contactId goes to both 1 and 8. For id 42 this runs SET contact_id = 42 ... WHERE
        // contact_id = 42, so the key keeps its value.
        sqlStatement.j0(1, contact.contactId);
        final String type = contact.type;
        if (type == null) {
            sqlStatement.v0(2);
        } else {
            sqlStatement.a0(2, type);
        }
        final String address = contact.address;
        if (address == null) {
            sqlStatement.v0(3);
        } else {
            sqlStatement.a0(3, address);
        }
        final String name = contact.name;
        if (name == null) {
            sqlStatement.v0(4);
        } else {
            sqlStatement.a0(4, name);
        }
        final String pictureUri = contact.pictureUri;
        if (pictureUri == null) {
            sqlStatement.v0(5);
        } else {
            sqlStatement.a0(5, pictureUri);
        }
        // true is stored as 1 and false as 0; rows saved with true are the ones
        // SavedContactDeleteQuery removes.
        sqlStatement.j0(6, (long) (contact.isSaved ? 1 : 0));
        final Integer originalContactId = contact.originalContactId;
        if (originalContactId == null) {
            sqlStatement.v0(7);
        } else {
            sqlStatement.j0(7, originalContactId.intValue());
        }
        sqlStatement.j0(8, contact.contactId);
    }

    public ContactUpdateAdapter(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
