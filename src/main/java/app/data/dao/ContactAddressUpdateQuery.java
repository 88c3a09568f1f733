package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class ContactAddressUpdateQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // This matches by current address, so every contact sharing it changes. It takes five
        // arguments, and the last is the old address.
        return "UPDATE contact SET address = ?, name = ?, contact_picture_uri = ?, is_saved = ? WHERE address = ?";
    }

    public ContactAddressUpdateQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
