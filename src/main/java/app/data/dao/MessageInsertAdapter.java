/*
 * EntityInsertionAdapter's insert methods call createQuery for the SQL and then call bind once per
 * entity to fill its placeholders.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import app.messages.model.ThreadContact;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's insert of a thread_contact link (insertJob), with the default OR ABORT. */
public final class MessageInsertAdapter extends EntityInsertionAdapter {

    @Override
    @NonNull
    public final String createQuery() {
        // With OR ABORT, a row that breaks a constraint aborts this statement and raises an error.
        return "INSERT OR ABORT INTO `thread_contact` (`thread_id`,`contact_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement sqlStatement, @NonNull final Object obj) {
        // Passing any object that is not a ThreadContact throws ClassCastException.
        final ThreadContact threadContact = (ThreadContact) obj;
        // Placeholders are 1-based and follow the column list: thread_id first, then contact_id.
        sqlStatement.bindLong(1, threadContact.getThreadId());
        sqlStatement.bindLong(2, threadContact.getContactId());
    }

    public MessageInsertAdapter(RoomDatabase roomDatabaseHelper) {
        super(roomDatabaseHelper);
    }
}
