/*
 * Runs a prepared message query and turns each row into a DateSeparatorItem that pairs a Message
 * with that message's reaction list. It walks one cursor twice: the first pass collects every
 * message_id as a key in a sparse array, the owner's loadReactionsInto then works on that array,
 * and the second pass builds the items. The cursor is closed and the query released on every exit,
 * so the query cannot be used again after call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.messages.model.DateSeparatorItem;
import app.messages.model.Message;
import app.messages.model.Reaction;
import com.pelnevan.sms.messaging.data.MessageDatabase_Impl;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MessagesByThreadCallable implements Callable {
    public final MessageDaoImpl owner;
    /**
     * Owned by this callable: call releases it in its finally block, so one instance serves a
     * single call.
     */
    public final RoomSQLiteQuery statement;

    public MessagesByThreadCallable(MessageDaoImpl messageDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.owner = messageDaoImpl;
        this.statement = roomSqlQuery;
    }

    @NonNull
    @Override
    public final Object call() throws Exception {
        final MessageDaoImpl owner = this.owner;
        MessageDatabase_Impl database = owner.database;
        RoomSQLiteQuery roomSqlQuery = this.statement;
        final Cursor query = DBUtil.query(database, roomSqlQuery, true);
        try {
            // Resolving every column index before reading any row fails fast with an exception if
            // the result lacks an expected column.
            final int fieldColumnIndex = CursorUtil.getColumnIndexOrThrow(query, "message_id");
            final int fieldColumnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "original_message_id");
            final int fieldColumnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "contact_id");
            final int fieldColumnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "type");
            final int fieldColumnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "body");
            final int fieldColumnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "attachment_uri");
            final int fieldColumnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "attachment_type");
            final int fieldColumnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "thread_id");
            final int fieldColumnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "is_sent_message");
            final int fieldColumnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            final int fieldColumnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "status");
            final int fieldColumnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "is_read");
            final int fieldColumnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "receipt_status");
            // Keys are message ids read as long; each distinct id gets an empty list before
            // loadReactionsInto runs, and a repeated id keeps its first list.
            final androidx.collection.LongSparseArray<ArrayList<Reaction>> event = new androidx.collection.LongSparseArray<ArrayList<Reaction>>();
            while (query.moveToNext()) {
                final long long1 = query.getLong(fieldColumnIndex);
                if (!event.containsKey(long1)) {
                    event.put(long1, new ArrayList());
                }
            }
            // Rewinding to before the first row lets the second loop start again at row 0.
            query.moveToPosition(-1);
            // Runs between the two passes, because each item below takes its list from this same
            // array by message id.
            owner.loadReactionsInto(event);
            // Sized to the row count, since each row yields exactly one item.
            final ArrayList<DateSeparatorItem> list = new ArrayList<DateSeparatorItem>(query.getCount());
            while (query.moveToNext()) {
                // The id is read as an int for the Message, while the reaction lookup below reads
                // the same column as a long.
                final int int1 = query.getInt(fieldColumnIndex);
                // Nullable columns are checked with isNull first, so SQL NULL becomes Java null
                // instead of 0.
                final boolean isOriginalIdNull = query.isNull(fieldColumnIndex2);
                String string = null;
                if (!isOriginalIdNull) {
                    string = query.getString(fieldColumnIndex2);
                }
                Integer string2;
                if (query.isNull(fieldColumnIndex3)) {
                    string2 = null;
                } else {
                    string2 = Integer.valueOf(query.getInt(fieldColumnIndex3));
                }
                // type is read without an isNull check, as are status and receipt_status in the
                // constructor call below.
                final String string3 = query.getString(fieldColumnIndex4);
                String string4;
                if (query.isNull(fieldColumnIndex5)) {
                    string4 = null;
                } else {
                    string4 = query.getString(fieldColumnIndex5);
                }
                String string5;
                if (query.isNull(fieldColumnIndex6)) {
                    string5 = null;
                } else {
                    string5 = query.getString(fieldColumnIndex6);
                }
                String string6;
                if (query.isNull(fieldColumnIndex7)) {
                    string6 = null;
                } else {
                    string6 = query.getString(fieldColumnIndex7);
                }
                Integer string7;
                if (query.isNull(fieldColumnIndex8)) {
                    string7 = null;
                } else {
                    string7 = Integer.valueOf(query.getInt(fieldColumnIndex8));
                }
                // Any nonzero is_sent_message or is_read counts as true; event.get finds the list
                // that the first pass created for this row's message_id.
                list.add(new DateSeparatorItem(new Message(int1, string, string2, string3, string4, string5, string6, string7, query.getInt(fieldColumnIndex9) != 0, query.getLong(fieldColumnIndex10), query.getString(fieldColumnIndex11), query.getInt(fieldColumnIndex12) != 0, query.getString(fieldColumnIndex13)), event.get(query.getLong(fieldColumnIndex))));
            }
            return list;
        } finally {
            // Closing the cursor and releasing the query happen even when mapping a row throws.
            query.close();
            roomSqlQuery.release();
        }
    }
}
