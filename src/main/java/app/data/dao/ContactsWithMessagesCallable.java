/*
 * Each call runs the statement against owner.database and maps the rows to Contact objects. The
 * statement is released only on finalize, so the same query can run through call more than once.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.messages.model.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * observeChanges's read: contact_id, name, address and is_saved by position; the columns the
 * query does not select stay null.
 */
public final class ContactsWithMessagesCallable implements Callable<List<Contact>> {
    public final MessageDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public ContactsWithMessagesCallable(MessageDaoImpl messageDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.owner = messageDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public final List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(owner.database, statement, false);
        try {
            // Presizing to the row count avoids regrowth, and a query with no rows returns an
            // empty list.
            final ArrayList<Contact> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 2 fills the third constructor argument and column 1 the fourth, and SQL
                // NULL becomes null. Any nonzero is_saved counts as true, so both 1 and 2 map to
                // true.
                _result.add(new Contact(_cursor.getInt(0), null, _cursor.isNull(2) ? null : _cursor.getString(2), _cursor.isNull(1) ? null : _cursor.getString(1), null, _cursor.getInt(3) != 0, null));
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when mapping a row throws.
            _cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Releasing returns the statement to Room's pool.
        statement.release();
    }
}
