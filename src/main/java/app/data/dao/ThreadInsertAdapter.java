package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.MessageThread;
import i3.i_2;
import i3.p_2;
import o3.e_2;

public final class ThreadInsertAdapter extends i_2 {

    @Override
    @NonNull
    public final String b() {
        // With OR ABORT, a conflicting thread row stops the insert instead of replacing it, unlike
        // the contact and reaction inserts. nullif turns a threadId of 0 into NULL.
        return "INSERT OR ABORT INTO `thread` (`thread_id`,`original_thread_id`,`title`,`last_message_id`,`is_read`,`is_group`,`is_spam`,`is_pinned`,`is_in_recycle_bin`,`has_interacted`,`picture_uri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(@NonNull final e_2 sqlStatement, @NonNull final Object obj) {
        final MessageThread thread = (MessageThread) obj;
        sqlStatement.j0(1, thread.threadId);
        // Nullable Integer ids are checked before intValue(), since unboxing null would throw.
        final Integer originalThreadId = thread.originalThreadId;
        if (originalThreadId == null) {
            sqlStatement.v0(2);
        } else {
            sqlStatement.j0(2, originalThreadId.intValue());
        }
        sqlStatement.a0(3, thread.title);
        final Integer lastMessageId = thread.lastMessageId;
        if (lastMessageId == null) {
            sqlStatement.v0(4);
        } else {
            sqlStatement.j0(4, lastMessageId.intValue());
        }
        // Positions 5 to 10 hold six flags, each as 1 for true and 0 for false. Their order must
        // match the column list in b().
        sqlStatement.j0(5, (long) (thread.isRead ? 1 : 0));
        sqlStatement.j0(6, (long) (thread.isGroup ? 1 : 0));
        sqlStatement.j0(7, (long) (thread.isSpam ? 1 : 0));
        sqlStatement.j0(8, (long) (thread.isPinned ? 1 : 0));
        sqlStatement.j0(9, (long) (thread.isInRecycleBin ? 1 : 0));
        sqlStatement.j0(10, (long) (thread.hasInteracted ? 1 : 0));
        final String pictureUri = thread.pictureUri;
        if (pictureUri == null) {
            sqlStatement.v0(11);
        } else {
            sqlStatement.a0(11, pictureUri);
        }
    }

    public ThreadInsertAdapter(p_2 roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
