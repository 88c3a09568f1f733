package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class ThreadDeleteAllQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // There is no WHERE clause, so every thread row is removed in one statement.
        return "DELETE FROM thread";
    }

    public ThreadDeleteAllQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
