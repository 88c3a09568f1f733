/*
 * Holds a shared Room statement that sets a message's attachment URI and original message id;
 * callers bind those two, then the message_id third.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageAttachmentQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE message SET attachment_uri = ?, original_message_id = ? WHERE message_id = ?";
    }

    public MessageAttachmentQuery(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
