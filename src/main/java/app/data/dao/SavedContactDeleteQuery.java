package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class SavedContactDeleteQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // This removes only contacts written with isSaved true, which the adapters store as 1.
        return "DELETE FROM contact WHERE is_saved = 1";
    }

    public SavedContactDeleteQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
