package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.messages.model.DateSeparatorItem;
import app.messages.model.Message;
import app.messages.model.Reaction;
import com.pelnevan.sms.messaging.data.MessageDatabase_Impl;
import i3.u_2;
import k3.a_2;
import k3.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MessagesByThreadCallable implements Callable {
    public final MessageDaoImpl owner;
    public final u_2 statement;

    public MessagesByThreadCallable(MessageDaoImpl messageDaoImpl, u_2 roomSqlQuery) {
        this.owner = messageDaoImpl;
        this.statement = roomSqlQuery;
    }

    @NonNull
    @Override
    public final Object call() throws Exception {
        final MessageDaoImpl owner = this.owner;
        MessageDatabase_Impl database = owner.database;
        u_2 roomSqlQuery = this.statement;
        final Cursor query = b_2.d(database, roomSqlQuery, true);
        try {
            // Column positions are resolved once by name before the loops, so both passes read the
            // same indexes.
            final int fieldColumnIndex = a_2.b(query, "message_id");
            final int fieldColumnIndex2 = a_2.b(query, "original_message_id");
            final int fieldColumnIndex3 = a_2.b(query, "contact_id");
            final int fieldColumnIndex4 = a_2.b(query, "type");
            final int fieldColumnIndex5 = a_2.b(query, "body");
            final int fieldColumnIndex6 = a_2.b(query, "attachment_uri");
            final int fieldColumnIndex7 = a_2.b(query, "attachment_type");
            final int fieldColumnIndex8 = a_2.b(query, "thread_id");
            final int fieldColumnIndex9 = a_2.b(query, "is_sent_message");
            final int fieldColumnIndex10 = a_2.b(query, "timestamp");
            final int fieldColumnIndex11 = a_2.b(query, "status");
            final int fieldColumnIndex12 = a_2.b(query, "is_read");
            final int fieldColumnIndex13 = a_2.b(query, "receipt_status");
            final z.u_2<ArrayList<Reaction>> event = new z.u_2<ArrayList<Reaction>>();
            // The first pass puts one empty list per distinct message_id, so loadReactionsInto
            // sees every id in the result before any Message is built.
            while (query.moveToNext()) {
                final long long1 = query.getLong(fieldColumnIndex);
                if (!event.b(long1)) {
                    event.g(long1, new ArrayList());
                }
            }
            // This rewinds to before the first row. Without it the second loop would start past
            // the end and return an empty list.
            query.moveToPosition(-1);
            owner.loadReactionsInto(event);
            // The list is presized to the row count, since each row yields exactly one item.
            final ArrayList<DateSeparatorItem> list = new ArrayList<DateSeparatorItem>(query.getCount());
            while (query.moveToNext()) {
                final int int1 = query.getInt(fieldColumnIndex);
                // Nullable columns are tested with isNull first, so a NULL contact_id or thread_id
                // stays null instead of being read as a number.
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
                // Flags are read as ints, and any nonzero value is true: is_read 1 gives true, 0
                // gives false. Reactions are looked up again by the row's message_id.
                list.add(new DateSeparatorItem(new Message(int1, string, string2, string3, string4, string5, string6, string7, query.getInt(fieldColumnIndex9) != 0, query.getLong(fieldColumnIndex10), query.getString(fieldColumnIndex11), query.getInt(fieldColumnIndex12) != 0, query.getString(fieldColumnIndex13)), event.c(query.getLong(fieldColumnIndex))));
            }
            return list;
        } finally {
            query.close();
            roomSqlQuery.release();
        }
    }
}
