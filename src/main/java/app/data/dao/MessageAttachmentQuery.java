package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class MessageAttachmentQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // Three arguments: attachment_uri, original_message_id, then the message_id that selects
        // the row.
        return "UPDATE message SET attachment_uri = ?, original_message_id = ? WHERE message_id = ?";
    }

    public MessageAttachmentQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
