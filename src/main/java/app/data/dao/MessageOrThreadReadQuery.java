package app.data.dao;

import i3.p_2;
import i3.w_2;

public final class MessageOrThreadReadQuery extends w_2 {
    public final int variant;

    public MessageOrThreadReadQuery(p_2 roomDatabaseHelper, int i) {
        super(roomDatabaseHelper);
        this.variant = i;
    }

    @Override
    public final String b() {
        // 0 sets is_read on every message in a thread; any other value sets the thread's
        // recycle-bin flag. Arguments are the value, then thread_id.
        switch (variant) {
            case 0:
                return "UPDATE message SET is_read = ? WHERE thread_id = ?";
            default:
                return "UPDATE thread SET is_in_recycle_bin = ? WHERE thread_id = ?";
        }
    }
}
