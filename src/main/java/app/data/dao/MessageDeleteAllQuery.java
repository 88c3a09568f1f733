package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class MessageDeleteAllQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // There is no WHERE clause, so every message row is removed, whatever thread it belongs
        // to.
        return "DELETE FROM message";
    }

    public MessageDeleteAllQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
