/*
 * Implements the widget table's one DAO query, the highest pageIndex, as a Room flow that re-runs
 * it each time Room invalidates home_screen_widgets. One prepared statement is acquired per call
 * to maxPage and shared by every re-run of the callable.
 */
package app.widgets;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import tech.drasator.appscenter.AppsDatabase_Impl;

/**
 * DAO for home_screen_widgets, built by AppsDatabase_Impl like the other DAOs of that database.
 */
public final class SolbeLiaDaoImpl implements SolbeLiaDao {
    public final AppsDatabase_Impl database;

    public SolbeLiaDaoImpl(@NonNull AppsDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Flow<Integer> maxPage() {
        // MAX over an empty table still returns one row holding NULL, so null means no widget.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MAX(pageIndex) FROM home_screen_widgets", 0);
        String[] tables = new String[]{"home_screen_widgets"};
        return CoroutinesRoom.createFlow(this.database, false, tables, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // isNull is checked first because getInt on a NULL column reads as 0, which
                    // would look like a real first page.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return cursor.getInt(0);
                    }
                    return null;
                } finally {
                    // Closing in finally frees the cursor on every run, including one where
                    // reading throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to Room's pool only when the callable is
                // garbage-collected, not when a collector stops.
                statement.release();
            }
        });
    }
}
