/*
 * bind maps one Message onto the insert's 13 placeholders. Nullable fields are bound as SQL NULL
 * and booleans as 0 or 1, and EntityInsertionAdapter calls bind once for each entity it inserts.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.Message;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's insert of a message row (insertBatch), with the default OR ABORT; an id of 0 becomes NULL. */
public final class ReactionInsertionAdapter extends EntityInsertionAdapter {

    @Override
    @NonNull
    public final String createQuery() {
        // Columns and placeholders pair up by position, so bind's indexes 1 to 13 must keep this
        // column order. Changing the list means renumbering bind to match.
        return "INSERT OR ABORT INTO `message` (`message_id`,`original_message_id`,`contact_id`,`type`,`body`,`attachment_uri`,`attachment_type`,`thread_id`,`is_sent_message`,`timestamp`,`status`,`is_read`,`receipt_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement sqlStatement, @NonNull final Object obj) {
        final Message message = (Message) obj;
        // The id is bound unchanged and nullif turns it into NULL only for zero: 0 is stored as
        // NULL, while 42 is stored as 42.
        sqlStatement.bindLong(1, message.getId());
        // Each nullable field gets its own bindNull branch because bindString and bindLong take
        // non-null values.
        if (message.getOriginalMessageId() == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, message.getOriginalMessageId());
        }
        if (message.getContactId() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindLong(3, message.getContactId());
        }
        // type, status and receiptStatus have no null branch, so a Message must carry non-null
        // values for them.
        sqlStatement.bindString(4, message.getType());
        if (message.getBody() == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, message.getBody());
        }
        if (message.getAttachmentUri() == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, message.getAttachmentUri());
        }
        if (message.getAttachmentType() == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, message.getAttachmentType());
        }
        if (message.getThreadId() == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindLong(8, message.getThreadId());
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
        sqlStatement.bindLong(9, message.isSentMessage() ? 1 : 0);
        sqlStatement.bindLong(10, message.getTimestamp());
        sqlStatement.bindString(11, message.getStatus());
        sqlStatement.bindLong(12, message.isRead() ? 1 : 0);
        sqlStatement.bindString(13, message.getReceiptStatus());
    }

    public ReactionInsertionAdapter(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
