/*
 * Supplies a shared Room statement that sets receipt_status on every message whose
 * original_message_id matches the second argument, so several rows can change at once.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageReceiptStatusQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE message SET receipt_status = ? WHERE original_message_id = ?";
    }

    public MessageReceiptStatusQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
