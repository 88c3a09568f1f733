package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.Contact;
import i3.i_2;
import i3.p_2;
import o3.e_2;

public final class ContactInsertAdapter extends i_2 {

    @Override
    @NonNull
    public final String b() {
        // nullif stores a contactId of 0 as NULL. OR REPLACE replaces a row that conflicts on a
        // unique key rather than failing, unlike the ABORT update.
        return "INSERT OR REPLACE INTO `contact` (`contact_id`,`type`,`address`,`name`,`contact_picture_uri`,`is_saved`,`original_contact_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void d(@NonNull final e_2 sqlStatement, @NonNull final Object obj) {
        final Contact contact = (Contact) obj;
        // There are seven placeholders and no WHERE, so unlike the update adapter, contactId is
        // written once, at position 1.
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
        // true is stored as 1 and false as 0.
        sqlStatement.j0(6, (long) (contact.isSaved ? 1 : 0));
        final Integer originalContactId = contact.originalContactId;
        if (originalContactId == null) {
            sqlStatement.v0(7);
        } else {
            sqlStatement.j0(7, (long) originalContactId);
        }
    }

    public ContactInsertAdapter(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
