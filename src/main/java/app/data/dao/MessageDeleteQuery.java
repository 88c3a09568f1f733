package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class MessageDeleteQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // This deletes by message_id, not original_message_id, and takes a single argument.
        return "DELETE FROM message WHERE message_id = ?";
    }

    public MessageDeleteQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
