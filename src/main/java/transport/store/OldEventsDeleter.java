/*
 * Deletes rows in the events table older than a cutoff timestamp. Before deleting, it reports to
 * the store how many of those rows each transport has, as dropped with reason MESSAGE_TOO_OLD.
 * apply returns the number of rows deleted.
 */
package transport.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DroppedEventLog;

public final class OldEventsDeleter implements SQLiteEventStore.DatabaseFunction {

    public final SQLiteEventStore store;
    public final long cutoffTimeMs;

    public OldEventsDeleter(SQLiteEventStore store, long cutoffTimeMs) {
        this.store = store;
        this.cutoffTimeMs = cutoffTimeMs;
    }

    @Override
    public Object apply(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        String[] cutoffString = {String.valueOf(cutoffTimeMs)};

        // The count uses the same predicate and argument as the delete, so each transport's
        // reported count covers the rows the delete then removes.
        try (Cursor cursor =
                     db.rawQuery(
                             "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ?"
                                     + " GROUP BY transport_name",
                             cutoffString)) {

            while (cursor.moveToNext()) {
                int droppedEvents = cursor.getInt(0);
                String transportName = cursor.getString(1);
                store.recordDroppedEvents(droppedEvents, transportName,
                        DroppedEventLog.EventDropReason.MESSAGE_TOO_OLD);
            }
        }

        // Returns the affected-row count from db.delete, boxed as an Integer; it is zero when no
        // event is older than the cutoff.
        return db.delete("events", "timestamp_ms < ?", cutoffString);
    }

}
