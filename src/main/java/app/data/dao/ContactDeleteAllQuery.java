package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class ContactDeleteAllQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // This clears every contact, saved or not; SavedContactDeleteQuery removes only saved
        // ones.
        return "DELETE FROM contact";
    }

    public ContactDeleteAllQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
