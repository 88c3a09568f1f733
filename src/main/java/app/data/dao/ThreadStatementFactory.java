package app.data.dao;

import i3.p_2;
import i3.w_2;

public final class ThreadStatementFactory extends w_2 {
    public final int variant;

    public ThreadStatementFactory(p_2 roomDatabaseHelper, int i) {
        super(roomDatabaseHelper);
        this.variant = i;
    }

    @Override
    public final String b() {
        // Only 0 gives the pin update; every other value, negative ones included, gives the
        // delete. Both statements end with thread_id.
        switch (variant) {
            case 0:
                return "UPDATE thread SET is_pinned = ? WHERE thread_id = ?";
            default:
                return "DELETE FROM thread WHERE thread_id = ?";
        }
    }
}
