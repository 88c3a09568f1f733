/*
 * Maps a MessengerThread onto a Room insert statement for the thread table, filling eleven
 * placeholders in the column order of createQuery. Room takes the SQL from createQuery and calls
 * bind once per inserted entity.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.MessengerThread;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ThreadInsertAdapter extends EntityInsertionAdapter {

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL for a thread id of 0. OR ABORT, unlike the contact and reaction
        // inserts, makes a row that clashes on a unique key fail the statement instead of
        // replacing the old row.
        return "INSERT OR ABORT INTO `thread` (`thread_id`,`original_thread_id`,`title`,`last_message_id`,`is_read`,`is_group`,`is_spam`,`is_pinned`,`is_in_recycle_bin`,`has_interacted`,`picture_uri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement sqlStatement, @NonNull final Object obj) {
        final MessengerThread thread = (MessengerThread) obj;
        sqlStatement.bindLong(1, thread.threadId);
        // Nullable Integer ids are checked before intValue, which would throw on null; a null id
        // becomes SQL NULL.
        final Integer originalThreadId = thread.originalThreadId;
        if (originalThreadId == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindLong(2, originalThreadId.intValue());
        }
        // title has no null branch, unlike the nullable columns, so it must be set before
        // insertion.
        sqlStatement.bindString(3, thread.title);
        final Integer lastMessageId = thread.lastMessageId;
        if (lastMessageId == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindLong(4, lastMessageId.intValue());
        }
        // Positions 5 to 10 hold six flags, each as 1 for true and 0 for false. Their order must
        // match the column list in createQuery().
        sqlStatement.bindLong(5, (long) (thread.isRead ? 1 : 0));
        sqlStatement.bindLong(6, (long) (thread.isGroup ? 1 : 0));
        sqlStatement.bindLong(7, (long) (thread.isSpam ? 1 : 0));
        sqlStatement.bindLong(8, (long) (thread.isPinned ? 1 : 0));
        sqlStatement.bindLong(9, (long) (thread.isInRecycleBin ? 1 : 0));
        sqlStatement.bindLong(10, (long) (thread.hasInteracted ? 1 : 0));
        final String pictureUri = thread.pictureUri;
        if (pictureUri == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, pictureUri);
        }
    }

    public ThreadInsertAdapter(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
