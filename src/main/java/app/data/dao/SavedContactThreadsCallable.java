/*
 * Each call runs the statement on owner.database and turns every row into a RecentContactThread.
 * The statement is freed only when this object is finalized, which lets call run repeatedly.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import launcher.RecentContactThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** observeAll's read: the recent saved one-to-one threads, columns by position as in getAll. */
public final class SavedContactThreadsCallable implements Callable<List<RecentContactThread>> {
    public final MessageDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public SavedContactThreadsCallable(MessageDaoImpl messageDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.owner = messageDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public final List<RecentContactThread> call() throws Exception {
        final Cursor _cursor = DBUtil.query(owner.database, statement, false);
        try {
            // An empty result gives an empty list.
            final ArrayList<RecentContactThread> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Constructor arguments take columns in the order 0, 2, 1, 3, not in column order.
                // Only column 3 is null-checked; columns 0 and 2 are read as ints and column 1 as
                // a string.
                _result.add(new RecentContactThread(_cursor.getInt(0), _cursor.getInt(2), _cursor.getString(1), _cursor.isNull(3) ? null : _cursor.getString(3)));
            }
            return _result;
        } finally {
            // The finally block closes the cursor even if building a row throws.
            _cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Releasing returns the statement to Room's pool.
        statement.release();
    }
}
