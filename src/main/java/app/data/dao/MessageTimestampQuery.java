package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class MessageTimestampQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // Arguments in order: the new timestamp, then the message_id to update.
        return "UPDATE message SET timestamp = ? WHERE message_id = ?";
    }

    public MessageTimestampQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
