package app.data.dao;

import androidx.annotation.NonNull;

import i3.p_2;
import i3.w_2;

public final class MessageReceiptStatusQuery extends w_2 {
    @Override
    @NonNull
    public final String b() {
        // This is keyed by original_message_id, not message_id, so every row sharing that value is
        // updated.
        return "UPDATE message SET receipt_status = ? WHERE original_message_id = ?";
    }

    public MessageReceiptStatusQuery(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
