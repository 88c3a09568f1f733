/*
 * Answers ItemDao calls with SQL against a Room MessageDatabase_Impl in three styles: blocking
 * reads and writes that run on the calling thread, Flow reads that CoroutinesRoom re-runs when one
 * of their listed tables changes, and suspend reads handed to CoroutinesRoom.execute. Writes
 * either pass entities to insertion or update adapters, or acquire a prepared statement from a
 * shared holder, bind arguments and execute it inside a transaction. Thread reads that carry a
 * last message fill it in a second step: they collect last_message_id keys into a LongSparseArray,
 * loadMessagesInto fetches those messages with one IN query, and it calls loadContactsInto for the
 * senders. Cursors read twice this way are rewound to position -1 between passes.
 */
package app.data.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import androidx.room.util.RelationUtil;

import androidx.room.AmbiguousColumnResolver;
import androidx.room.util.StringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnevan.sms.messaging.data.MessageDatabase_Impl;

import launcher.RecentContactThread;

import app.messages.model.Contact;
import app.messages.model.Message;
import app.messages.model.MessageWithContact;
import app.messages.model.MessengerThread;
import app.messages.model.Reaction;
import app.messages.model.ThreadContact;
import app.messages.model.ThreadMessage;
import app.messages.model.ThreadWithUnreadCount;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for contacts, threads, messages and reactions on one MessageDatabase_Impl. Every
 * blocking method calls assertNotSuspendingTransaction before it touches the database. Each read
 * acquires its own RoomSQLiteQuery and releases it once the result has been built.
 */
public final class MessageDaoImpl implements ItemDao {
    /**
     * insertAll passes its whole list to this adapter's handleMultiple.
     */
    public final ContactUpdateAdapter messageDeletionAdapter;
    /**
     * insertEntryRow inserts a MessengerThread through this adapter and returns the row id it
     * reports.
     */
    public final ThreadInsertAdapter threadInsertionAdapter;
    /**
     * setFlag uses this holder, the ThreadStatementFactory instance built with argument 0, binding
     * the flag as 1 or 0 first and the id second.
     */
    public final ThreadStatementFactory threadRecycleBinQuery;
    /**
     * Used by insertGroup for a single Contact with its row id, and by replaceItems for a whole
     * list.
     */
    public final ContactInsertAdapter contactInsertionAdapter;
    /**
     * setTimestamp binds a long timestamp first and an id second to this holder's statement.
     */
    public final MessageTimestampQuery threadSetTitleQuery;
    /**
     * insertBatch passes a Message to this adapter and returns the row id it reports.
     */
    public final ReactionInsertionAdapter reactionInsertionAdapter;
    /**
     * clearAll executes this holder's statement with no bound arguments.
     */
    public final ContactDeleteAllQuery threadTouchQuery;

    /**
     * All reads and writes here go through this database: blocking reads pass it to DBUtil.query,
     * Flow reads to CoroutinesRoom, which also watches its tables for invalidation.
     */
    public final MessageDatabase_Impl database;

    /**
     * insertRecord passes a Reaction to this adapter and returns its row id.
     */
    public final ReactionInsertAdapter contactDeletionAdapter;
    /**
     * insertJob passes a ThreadContact to this adapter and returns its row id.
     */
    public final MessageInsertAdapter messageInsertionAdapter;
    /**
     * deleteById binds a single id to this holder's statement; this is the ThreadStatementFactory
     * instance built with argument 1.
     */
    public final ThreadStatementFactory threadUpdateAdapter;
    /**
     * setEnabled binds its boolean as 1 or 0, then an id, to this instance built with argument 1.
     */
    public final MessageOrThreadReadQuery threadMarkAsReadQuery;
    /**
     * setOrder binds threadId first and threadType second to this instance built with argument 1.
     */
    public final MessageOrThreadUpdateQuery threadPinQuery;
    /**
     * clearById binds the constant 1 and then the id to this instance built with argument 0.
     */
    public final MessageOrThreadReadQuery threadMuteQuery;
    /**
     * delete binds the constant 0 and then the id to this instance built with argument 0.
     */
    public final MessageOrThreadUpdateQuery threadSpamQuery;
    /**
     * renameById binds a title string, then an id.
     */
    public final MessageReceiptStatusQuery contactSaveQuery;
    /**
     * setTitle binds its string first, then the id.
     */
    public final ThreadPictureQuery threadDeleteQuery;
    /**
     * updateSettings binds five arguments here, with the address in both the first and the last
     * slot.
     */
    public final ContactAddressUpdateQuery contactUpdateQuery;
    /**
     * updateName binds the title, then the id.
     */
    public final ThreadTitleQuery threadArchiveQuery;
    /**
     * updateDetails binds a nullable string, a second string, then the id.
     */
    public final MessageAttachmentQuery threadSetTypeQuery;
    /**
     * reset executes this holder's statement with nothing bound.
     */
    public final MessageDeleteAllQuery threadClearQuery;
    /**
     * deleteAll executes this holder's statement with nothing bound.
     */
    public final ThreadDeleteAllQuery threadDeleteAllQuery;
    public final MessageDeleteQuery messageMarkAllReadQuery;

    /**
     * Creates each adapter and statement holder over the same database and keeps them in final
     * fields, so repeated calls reuse them instead of rebuilding them. ThreadStatementFactory,
     * MessageOrThreadReadQuery and MessageOrThreadUpdateQuery are each built twice, with second
     * arguments 1 and 0, and the two instances of each serve different methods below, so
     * exchanging a pair would send calls to the other instance.
     */
    public MessageDaoImpl(@NonNull MessageDatabase_Impl messageDatabase) {
        database = messageDatabase;
        contactInsertionAdapter = new ContactInsertAdapter(messageDatabase);
        threadInsertionAdapter = new ThreadInsertAdapter(messageDatabase);
        messageInsertionAdapter = new MessageInsertAdapter(messageDatabase);
        reactionInsertionAdapter = new ReactionInsertionAdapter(messageDatabase);
        contactDeletionAdapter = new ReactionInsertAdapter(messageDatabase);
        messageDeletionAdapter = new ContactUpdateAdapter(messageDatabase);
        threadUpdateAdapter = new ThreadStatementFactory(messageDatabase, 1);
        threadMarkAsReadQuery = new MessageOrThreadReadQuery(messageDatabase, 1);
        threadPinQuery = new MessageOrThreadUpdateQuery(messageDatabase, 1);
        threadRecycleBinQuery = new ThreadStatementFactory(messageDatabase, 0);
        threadMuteQuery = new MessageOrThreadReadQuery(messageDatabase, 0);
        threadSpamQuery = new MessageOrThreadUpdateQuery(messageDatabase, 0);
        contactSaveQuery = new MessageReceiptStatusQuery(messageDatabase);
        threadDeleteQuery = new ThreadPictureQuery(messageDatabase);
        threadSetTitleQuery = new MessageTimestampQuery(messageDatabase);
        contactUpdateQuery = new ContactAddressUpdateQuery(messageDatabase);
        threadArchiveQuery = new ThreadTitleQuery(messageDatabase);
        threadSetTypeQuery = new MessageAttachmentQuery(messageDatabase);
        threadClearQuery = new MessageDeleteAllQuery(messageDatabase);
        threadDeleteAllQuery = new ThreadDeleteAllQuery(messageDatabase);
        threadTouchQuery = new ContactDeleteAllQuery(messageDatabase);
        new SavedContactDeleteQuery(messageDatabase);
        messageMarkAllReadQuery = new MessageDeleteQuery(messageDatabase);
    }

    /**
     * Inserts one Contact inside its own transaction and returns the row id the adapter reports.
     * setTransactionSuccessful comes before endTransaction so the insert commits; if the insert
     * throws, the finally block still ends the transaction without that mark and SQLite rolls it
     * back.
     */
    @Override
    public final long insertGroup(Contact contact) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long group = this.contactInsertionAdapter.insertAndReturnId(contact);
            this.database.setTransactionSuccessful();
            return group;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the Contacts of the list within one transaction, so an exception partway through
     * leaves none of the list committed rather than a partial prefix. The raw ArrayList is handed
     * to the adapter as is.
     */
    @Override
    public final void replaceItems(ArrayList list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.contactInsertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the contacts whose is_saved column is 1, in whatever order SQLite yields them, since
     * the query has no ORDER BY. Column indexes are looked up by name once before the loop;
     * nullable text and original_contact_id map to null, and is_saved becomes true for any nonzero
     * value.
     */
    @Override
    public final ArrayList<Contact> getAllItems() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE is_saved = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_picture_uri");
            int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
            int _cursorIndexOfOrigID = CursorUtil.getColumnIndexOrThrow(_cursor, "original_contact_id");
            // Sized to the row count so the list does not grow while filling; an empty result
            // yields an empty list, not null.
            ArrayList<Contact> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPic = _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic);
                boolean _tmpIsSaved = _cursor.getInt(_cursorIndexOfSaved) != 0;
                Integer _tmpOrigID = _cursor.isNull(_cursorIndexOfOrigID) ? null : _cursor.getInt(_cursorIndexOfOrigID);
                _result.add(new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the threads whose is_in_recycle_bin is 1, newest last message first, each with its
     * unread count and its last message with sender. The flow watches contact, message and thread;
     * contact is listed though the SQL does not join it, because loadMessagesInto reads contacts
     * for the last messages, and a contact change must trigger a fresh emission.
     */
    @Override
    public final Flow<List<ThreadWithUnreadCount>> observeLists() {
        // The LEFT JOIN keeps threads with no unread messages: their m columns are null, so
        // COUNT(m.message_id) gives 0 for them, while a thread with unread messages 4 and 9 gets
        // 2. The inner JOIN on last_message_id drops any thread whose last_message_id matches no
        // message row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT t.*, COUNT(m.message_id) as unread_count FROM thread t LEFT JOIN message m ON t.thread_id = m.thread_id AND m.is_read = 0 AND m.is_read = 0 JOIN message ON last_message_id = message.message_id WHERE (t.is_in_recycle_bin = 1)GROUP BY t.thread_id ORDER BY MAX(message.timestamp) DESC ", 0);
        String[] intArray = new String[]{"contact", "message", "thread"};
        // The false argument runs each re-query outside a transaction, and the table names decide
        // which writes cause a re-run.
        return CoroutinesRoom.createFlow(this.database, false, intArray, new Callable<List<ThreadWithUnreadCount>>() {
            @Override
            @NonNull
            public List<ThreadWithUnreadCount> call() throws Exception {
                // The copy flag is true here, as in each read in this class that walks its cursor
                // twice.
                Cursor _cursor = DBUtil.query(MessageDaoImpl.this.database, _statement, true);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "original_thread_id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
                    int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
                    int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "is_spam");
                    int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
                    int _cursorIndexOfRecycleBin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_recycle_bin");
                    int _cursorIndexOfInteracted = CursorUtil.getColumnIndexOrThrow(_cursor, "has_interacted");
                    int _cursorIndexOfPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_uri");
                    int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
                    // First pass: each non-null last_message_id becomes a key with a null
                    // placeholder, so loadMessagesInto can fetch all of them with one IN query
                    // instead of one query per thread. Repeated ids collapse into one key.
                    LongSparseArray<MessageWithContact> _relationCollectionMap = new LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        Long key = _cursor.isNull(_cursorIndexOfLastMessageId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastMessageId));
                        if (key != null) {
                            _relationCollectionMap.put(key.longValue(), null);
                        }
                    }
                    // Rewinds to before the first row so the second pass starts again at row one;
                    // without it moveToNext would return false at once and the result would be
                    // empty.
                    _cursor.moveToPosition(-1);
                    MessageDaoImpl.this.loadMessagesInto(_relationCollectionMap);
                    ArrayList<ThreadWithUnreadCount> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        int _tmpThreadId = _cursor.getInt(_cursorIndexOfId);
                        Integer _tmpOriginalThreadId = _cursor.isNull(_cursorIndexOfId2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId2));
                        String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        Integer _tmpLatestMessageId = _cursor.isNull(_cursorIndexOfLastMessageId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfLastMessageId));
                        boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfRead) != 0;
                        boolean _tmpIsGroup = _cursor.getInt(_cursorIndexOfGroup) != 0;
                        boolean _tmpIsSpam = _cursor.getInt(_cursorIndexOfSpam) != 0;
                        boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfPinned) != 0;
                        boolean _tmpIsRecycleBin = _cursor.getInt(_cursorIndexOfRecycleBin) != 0;
                        boolean _tmpHasInteracted = _cursor.getInt(_cursorIndexOfInteracted) != 0;
                        String _tmpPictureUri = _cursor.isNull(_cursorIndexOfPictureUri) ? null : _cursor.getString(_cursorIndexOfPictureUri);
                        MessengerThread _tmpThread = new MessengerThread(_tmpThreadId, _tmpOriginalThreadId, _tmpTitle, _tmpLatestMessageId, _tmpIsRead, _tmpIsGroup, _tmpIsSpam, _tmpIsPinned, _tmpIsRecycleBin, _tmpHasInteracted, _tmpPictureUri);
                        // A thread with a null last_message_id gets null here instead of a lookup;
                        // an id that matched no message also yields null, since its placeholder
                        // was never filled.
                        _result.add(new ThreadWithUnreadCount(_tmpThread, _tmpUnreadCount, _cursor.isNull(_cursorIndexOfLastMessageId) ? null : _relationCollectionMap.get(_cursor.getLong(_cursorIndexOfLastMessageId))));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released in finalize rather than after call, because the flow
            // re-runs call on every invalidation and needs the same bound statement each time; it
            // returns to the pool only once the Callable is garbage collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts a single Message through reactionInsertionAdapter inside its own transaction and
     * returns the row id.
     */
    @Override
    public final long insertBatch(Message message) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insert = this.reactionInsertionAdapter.insertAndReturnId(message);
            this.database.setTransactionSuccessful();
            return insert;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Emits at most three rows for non-group threads joined to a saved contact, newest last
     * message first. The rows are built by SavedContactThreadsCallable, which receives this DAO
     * and the bound statement.
     */
    @Override
    public final Flow observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT mt.thread_id as threadId, \n                mt.title as title,\n                m.is_read as isRead, \n                c.contact_picture_uri as contactPhotoUri \n        FROM thread mt, thread_contact tc, message m, contact c\n        WHERE \n                mt.last_message_id = m.message_id\n                AND mt.thread_id = tc.thread_id\n                AND tc.contact_id = c.contact_id\n                AND c.is_saved = 1\n                AND mt.is_group = 0\n        ORDER BY m.timestamp DESC\n        LIMIT ?;\n    ", 1);
        // The LIMIT placeholder is fixed to 3 here rather than taken from the caller.
        _statement.bindLong(1, 3);
        // Each of the four joined tables is watched, so a write to any of them re-runs the query.
        String[] intArray = new String[]{"thread", "thread_contact", "message", "contact"};
        return CoroutinesRoom.createFlow(this.database, false, intArray, new SavedContactThreadsCallable(this, _statement));
    }

    /**
     * Emits how many reaction rows belong to messages of the given thread, re-counted whenever
     * reaction or message changes. A thread with two messages carrying 3 and 1 reactions yields 4.
     */
    @Override
    public final Flow<Integer> observeCountById(int threadId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM reaction JOIN message ON reaction.message_id = message.message_id WHERE message.thread_id = ?", 1);
        _statement.bindLong(1, (long) threadId);
        String[] intArray = new String[]{"reaction", "message"};
        return CoroutinesRoom.createFlow(this.database, false, intArray, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                Integer valueOf;
                Cursor _cursor = DBUtil.query(MessageDaoImpl.this.database, _statement, false);
                try {
                    // The else branch gives 0 if the cursor has no first row at all.
                    if (_cursor.moveToFirst()) {
                        valueOf = _cursor.getInt(0);
                    } else {
                        valueOf = 0;
                    }
                    return valueOf;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Searches message bodies for the text and maps each matching thread to one matching message,
     * ordered by that message's timestamp, newest first. A LinkedHashMap keeps that SQL order when
     * callers iterate. unread_count here is COUNT(0) over the group, so it holds the number of
     * matching messages in the thread, not an unread tally.
     */
    @Override
    public final LinkedHashMap<ThreadWithUnreadCount, Message> getMapByKey(String query) {
        // The text is wrapped in % on both sides, so it matches anywhere in the body; % or _
        // inside the text itself also act as LIKE wildcards. The searchM columns are not
        // aggregated, so they come from a row of the group that SQLite chooses.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT t.*, COUNT(0) as unread_count, searchM.* FROM thread t INNER JOIN message searchM ON t.thread_id = searchM.thread_id WHERE searchM.body LIKE '%' || ? || '%' GROUP BY t.thread_id ORDER BY searchM.timestamp DESC", 1);
        _statement.bindString(1, query);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, true);
        try {
            // Thread and message share column names such as thread_id and is_read, so names alone
            // cannot pick a cursor index. AmbiguousColumnResolver maps each entity's column list,
            // in the order given, to cursor positions: row 0 covers the thread columns plus
            // unread_count, row 1 the message columns. For example [0][3] is the thread's
            // last_message_id and [1][2] the message's message_id.
            int[][] __columnIndexCache = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), new String[][]{new String[]{"thread_id", "original_thread_id", "title", "last_message_id", "is_read", "is_group", "is_spam", "is_pinned", "is_in_recycle_bin", "has_interacted", "picture_uri", "unread_count"}, new String[]{"thread_id", "is_read", "message_id", "original_message_id", "contact_id", "type", "body", "attachment_uri", "attachment_type", "is_sent_message", "timestamp", "status", "receipt_status"}});
            // Same two-pass relation load as the other thread reads, keyed by the thread's
            // last_message_id at [0][3].
            LongSparseArray<MessageWithContact> _relationCollectionMap = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                Long key = _cursor.isNull(__columnIndexCache[0][3]) ? null : Long.valueOf(_cursor.getLong(__columnIndexCache[0][3]));
                if (key != null) {
                    _relationCollectionMap.put(key.longValue(), null);
                }
            }
            _cursor.moveToPosition(-1);
            loadMessagesInto(_relationCollectionMap);
            LinkedHashMap<ThreadWithUnreadCount, Message> _result = new LinkedHashMap<>();
            while (_cursor.moveToNext()) {
                ThreadWithUnreadCount _key = new ThreadWithUnreadCount(new MessengerThread(_cursor.getInt(__columnIndexCache[0][0]), _cursor.isNull(__columnIndexCache[0][1]) ? null : Integer.valueOf(_cursor.getInt(__columnIndexCache[0][1])), _cursor.getString(__columnIndexCache[0][2]), _cursor.isNull(__columnIndexCache[0][3]) ? null : Integer.valueOf(_cursor.getInt(__columnIndexCache[0][3])), _cursor.getInt(__columnIndexCache[0][4]) != 0, _cursor.getInt(__columnIndexCache[0][5]) != 0, _cursor.getInt(__columnIndexCache[0][6]) != 0, _cursor.getInt(__columnIndexCache[0][7]) != 0, _cursor.getInt(__columnIndexCache[0][8]) != 0, _cursor.getInt(__columnIndexCache[0][9]) != 0, _cursor.isNull(__columnIndexCache[0][10]) ? null : _cursor.getString(__columnIndexCache[0][10])), _cursor.getInt(__columnIndexCache[0][11]), _cursor.isNull(__columnIndexCache[0][3]) ? null : _relationCollectionMap.get(_cursor.getLong(__columnIndexCache[0][3])));
                // A row whose message columns are all null has no matching message
                if (_cursor.isNull(__columnIndexCache[1][0]) && _cursor.isNull(__columnIndexCache[1][1]) && _cursor.isNull(__columnIndexCache[1][2]) && _cursor.isNull(__columnIndexCache[1][3]) && _cursor.isNull(__columnIndexCache[1][4]) && _cursor.isNull(__columnIndexCache[1][5]) && _cursor.isNull(__columnIndexCache[1][6]) && _cursor.isNull(__columnIndexCache[1][7]) && _cursor.isNull(__columnIndexCache[1][8]) && _cursor.isNull(__columnIndexCache[1][9]) && _cursor.isNull(__columnIndexCache[1][10]) && _cursor.isNull(__columnIndexCache[1][11]) && _cursor.isNull(__columnIndexCache[1][12])) {
                    _result.put(_key, null);
                    continue;
                }
                // Message arguments follow the entity's constructor, not the resolver order:
                // message_id [1][2] comes first, thread_id [1][0] eighth and is_read [1][1]
                // twelfth, so reordering either list means updating the indexes here.
                Message message = new Message(_cursor.getInt(__columnIndexCache[1][2]), _cursor.isNull(__columnIndexCache[1][3]) ? null : _cursor.getString(__columnIndexCache[1][3]), _cursor.isNull(__columnIndexCache[1][4]) ? null : Integer.valueOf(_cursor.getInt(__columnIndexCache[1][4])), _cursor.getString(__columnIndexCache[1][5]), _cursor.isNull(__columnIndexCache[1][6]) ? null : _cursor.getString(__columnIndexCache[1][6]), _cursor.isNull(__columnIndexCache[1][7]) ? null : _cursor.getString(__columnIndexCache[1][7]), _cursor.isNull(__columnIndexCache[1][8]) ? null : _cursor.getString(__columnIndexCache[1][8]), _cursor.isNull(__columnIndexCache[1][0]) ? null : Integer.valueOf(_cursor.getInt(__columnIndexCache[1][0])), _cursor.getInt(__columnIndexCache[1][9]) != 0, _cursor.getLong(__columnIndexCache[1][10]), _cursor.getString(__columnIndexCache[1][11]), _cursor.getInt(__columnIndexCache[1][1]) != 0, _cursor.getString(__columnIndexCache[1][12]));
                // The first message stored for a key stays; a later row whose key is equal does
                // not replace it.
                if (!_result.containsKey(_key)) {
                    _result.put(_key, message);
                }
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspend read of one page of a thread's messages strictly newer than after, oldest first. The
     * cancellation signal lets CoroutinesRoom abort the query when the coroutine is cancelled;
     * MessagesByThreadCallable receives this DAO and the bound statement. With after 1000, limit
     * 20 and offset 0, the page holds the first 20 messages stamped 1001 or later.
     */
    @Override
    public final Object updateEntry(int threadId, long after, int limit, int offset, Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE thread_id = ? AND timestamp > ? ORDER BY timestamp ASC LIMIT ? OFFSET ?", 4);
        _statement.bindLong(1, (long) threadId);
        _statement.bindLong(2, after);
        _statement.bindLong(3, (long) limit);
        _statement.bindLong(4, (long) offset);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new MessagesByThreadCallable(this, _statement), $completion);
    }

    /**
     * Binds the id into threadUpdateAdapter's statement and executes it in a transaction. The
     * outer finally returns the statement to its holder even when executing or committing throws,
     * so the next caller can acquire it again.
     */
    @Override
    public final void deleteById(int id) {
        int action = id;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadUpdateAdapter.acquire();
        _stmt.bindLong(1, (long) action);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadUpdateAdapter.release(_stmt);
        }
    }

    /**
     * Finds the thread whose contact set is exactly the given list, with its last message and
     * sender. The first subquery keeps threads whose count of distinct listed contacts equals the
     * bound id; the NOT IN subquery removes any thread that also has a contact outside the list.
     * With contacts [5, 7] and id 2, a thread of 5 and 7 matches, one of 5, 7 and 9 is removed,
     * and one of 5 alone fails the count.
     */
    @Override
    public final ThreadMessage findByIdAndIds(int id, List contactIds) {
        int i = id;
        StringBuilder newStringBuilder = StringUtil.newStringBuilder().append("\n       SELECT thread.* FROM thread\nWHERE thread_id IN (\n    SELECT thread_id FROM thread_contact\n    WHERE contact_id IN (");
        int _inputSize = contactIds.size();
        StringUtil.appendPlaceholders(newStringBuilder, _inputSize);
        newStringBuilder.append(")");
        newStringBuilder.append("\n");
        newStringBuilder.append("    GROUP BY thread_id");
        newStringBuilder.append("\n").append("    HAVING COUNT(DISTINCT contact_id) = ").append("?").append("\n");
        newStringBuilder.append(")").append("\n").append("AND thread_id NOT IN (").append("\n");
        newStringBuilder.append("    SELECT thread_id FROM thread_contact");
        newStringBuilder.append("\n");
        newStringBuilder.append("    WHERE contact_id NOT IN (");
        int _inputSize2 = contactIds.size();
        StringUtil.appendPlaceholders(newStringBuilder, _inputSize2);
        newStringBuilder.append(")");
        newStringBuilder.append("\n");
        newStringBuilder.append(")");
        String _tmp = newStringBuilder.append("\n").append("    ").toString();
        int _argIndex = 1;
        // The placeholder count is both lists plus one for the HAVING value; for two contacts that
        // is 5.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_tmp, _inputSize2 + _inputSize + 1);
        // Bind order must match the SQL text: the contact ids fill slots 1 to n, the id fills slot
        // n+1, and the ids again fill n+2 to 2n+1. With [5, 7] and id 2 that gives 5, 7, 2, 5, 7.
        for (Integer item : (List<Integer>) contactIds) {
            _statement.bindLong(_argIndex, (long) item.intValue());
            _argIndex++;
        }
        _statement.bindLong(_argIndex, (long) i);
        int _argIndex2 = _argIndex + 1;
        for (Integer item2 : (List<Integer>) contactIds) {
            _statement.bindLong(_argIndex2, (long) item2.intValue());
            _argIndex2++;
        }
        this.database.assertNotSuspendingTransaction();
        ThreadMessage _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, true);
        try {
            int _columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
            int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_cursor, "original_thread_id");
            int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
            int _columnIndex5 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            int _columnIndex6 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
            int _columnIndex7 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_spam");
            int _columnIndex8 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
            int _columnIndex9 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_recycle_bin");
            int _columnIndex10 = CursorUtil.getColumnIndexOrThrow(_cursor, "has_interacted");
            int _columnIndex11 = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_uri");
            LongSparseArray<MessageWithContact> _relationCollectionMap = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                Long key = _cursor.isNull(_columnIndex4) ? null : Long.valueOf(_cursor.getLong(_columnIndex4));
                if (key != null) {
                    _relationCollectionMap.put(key.longValue(), null);
                }
            }
            _cursor.moveToPosition(-1);
            loadMessagesInto(_relationCollectionMap);
            // Only the first row becomes the result, though last messages were loaded for every
            // row; with no row the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new ThreadMessage(new MessengerThread(_cursor.getInt(_columnIndex), _cursor.isNull(_columnIndex2) ? null : Integer.valueOf(_cursor.getInt(_columnIndex2)), _cursor.getString(_columnIndex3), _cursor.isNull(_columnIndex4) ? null : Integer.valueOf(_cursor.getInt(_columnIndex4)), _cursor.getInt(_columnIndex5) != 0, _cursor.getInt(_columnIndex6) != 0, _cursor.getInt(_columnIndex7) != 0, _cursor.getInt(_columnIndex8) != 0, _cursor.getInt(_columnIndex9) != 0, _cursor.getInt(_columnIndex10) != 0, _cursor.isNull(_columnIndex11) ? null : _cursor.getString(_columnIndex11)), _cursor.isNull(_columnIndex4) ? null : _relationCollectionMap.get(_cursor.getLong(_columnIndex4)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Executes threadMuteQuery with the constant 1 in the first slot and the id in the second,
     * inside a transaction. setEnabled uses the MessageOrThreadReadQuery built with 1 and binds a
     * caller-supplied flag there instead.
     */
    @Override
    public final void clearById(int id) {
        int i = id;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadMuteQuery.acquire();
        _stmt.bindLong(1, 1);
        _stmt.bindLong(2, (long) i);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadMuteQuery.release(_stmt);
        }
    }

    /**
     * Returns one page of saved contacts sorted by name ascending. With limit 20 and offset 40,
     * rows 41 to 60 of that ordering come back; an offset past the end gives an empty list.
     */
    @Override
    public final ArrayList<Contact> getRange(int limit, int offset) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE is_saved = 1 ORDER BY name ASC LIMIT ? OFFSET ?", 2);
        _statement.bindLong(1, (long) limit);
        _statement.bindLong(2, (long) offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_picture_uri");
            int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
            int _cursorIndexOfOrigID = CursorUtil.getColumnIndexOrThrow(_cursor, "original_contact_id");
            ArrayList<Contact> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPic = _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic);
                boolean _tmpIsSaved = _cursor.getInt(_cursorIndexOfSaved) != 0;
                Integer _tmpOrigID = _cursor.isNull(_cursorIndexOfOrigID) ? null : _cursor.getInt(_cursorIndexOfOrigID);
                Contact _item = new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Pages through non-group threads outside the recycle bin whose linked contact has is_saved 0,
     * pinned threads first and then by newest last message. The joins through thread_contact and
     * contact exist to apply that unsaved filter; readThreadsWithUnreadCount then attaches each
     * thread's last message.
     */
    @Override
    public final ArrayList<ThreadWithUnreadCount> getPage(int limit, int offset) {
        // is_pinned DESC puts 1 before 0, so pinned threads lead each page; MAX(message.timestamp)
        // is the last message's timestamp, since the join on last_message_id matches one message
        // per thread.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT t.*, COUNT(m.message_id) as unread_count FROM thread t LEFT JOIN message m ON t.thread_id = m.thread_id AND m.is_read = 0 JOIN message ON last_message_id = message.message_id JOIN thread_contact tc ON t.thread_id = tc.thread_id JOIN contact c ON tc.contact_id = c.contact_id WHERE (c.is_saved = 0 AND t.is_group = 0 AND t.is_in_recycle_bin = 0)GROUP BY t.thread_id ORDER BY t.is_pinned DESC, MAX(message.timestamp) DESC LIMIT ? OFFSET ?", 2);
        _statement.bindLong(1, (long) limit);
        _statement.bindLong(2, (long) offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, true);
        try {
            return readThreadsWithUnreadCount(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Pages through threads outside the recycle bin that have at least one message whose body
     * contains the text. The INNER JOIN leaves only matching messages in each group, so COUNT(0)
     * in unread_count is the number of matching messages, and MAX(m.timestamp) orders by the
     * newest match rather than the thread's last message.
     */
    @Override
    public final ArrayList<ThreadWithUnreadCount> searchPage(int limit, int offset, String query) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT t.*, COUNT(0) AS unread_count FROM thread t INNER JOIN message m ON t.thread_id = m.thread_id WHERE ((m.body LIKE '%' || ? || '%') AND (t.is_in_recycle_bin = 0))GROUP BY t.thread_id ORDER BY t.is_pinned DESC, MAX(m.timestamp) DESC LIMIT ? OFFSET ?", 3);
        // Bind order follows the placeholders: text, then limit, then offset.
        _statement.bindString(1, query);
        _statement.bindLong(2, (long) limit);
        _statement.bindLong(3, (long) offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, true);
        try {
            return readThreadsWithUnreadCount(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the contacts linked to the thread through thread_contact, in no set order; a thread
     * with no links yields an empty list.
     */
    @Override
    public final ArrayList<Contact> getAllFor(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT Contact.* FROM Contact\n        INNER JOIN thread_contact ON Contact.contact_id = thread_contact.contact_id\n        WHERE thread_contact.thread_id = ?\n    ", 1);
        _statement.bindLong(1, (long) id);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_picture_uri");
            int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
            int _cursorIndexOfOrigID = CursorUtil.getColumnIndexOrThrow(_cursor, "original_contact_id");
            ArrayList<Contact> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPic = _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic);
                boolean _tmpIsSaved = _cursor.getInt(_cursorIndexOfSaved) != 0;
                Integer _tmpOrigID = _cursor.isNull(_cursorIndexOfOrigID) ? null : _cursor.getInt(_cursorIndexOfOrigID);
                Contact _item = new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the number of unread messages across all threads, re-counted on each change to the
     * message table. The statement has no arguments, so one acquired query serves every emission.
     */
    @Override
    public final Flow<Integer> observeTotal() {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM message WHERE is_read = 0", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"message"}, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                Integer valueOf;
                Cursor _cursor = DBUtil.query(MessageDaoImpl.this.database, _sql, false);
                try {
                    if (_cursor.moveToFirst()) {
                        valueOf = _cursor.getInt(0);
                    } else {
                        valueOf = 0;
                    }
                    return valueOf;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _sql.release();
            }
        });
    }

    /**
     * Returns the first contact whose address contains the text, or null when none does. With no
     * ORDER BY, which row LIMIT 1 picks among several matches is up to SQLite, and a short
     * fragment can match more than one address.
     */
    @Override
    @Nullable
    public final Contact getContact(String query) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE address like '%' || ? || '%' LIMIT 1", 1);
        _statement.bindString(1, query);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_picture_uri");
            int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
            int _cursorIndexOfOrigID = CursorUtil.getColumnIndexOrThrow(_cursor, "original_contact_id");
            Contact _result = null;
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPic = _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic);
                boolean _tmpIsSaved = _cursor.getInt(_cursorIndexOfSaved) != 0;
                Integer _tmpOrigID = _cursor.isNull(_cursorIndexOfOrigID) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOrigID));
                _result = new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Pages through group threads outside the recycle bin, pinned first and then by newest last
     * message, with unread counts and last messages from readThreadsWithUnreadCount.
     */
    @Override
    @NonNull
    public final ArrayList<ThreadWithUnreadCount> getSlice(int limit, int offset) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT t.*, COUNT(m.message_id) as unread_count FROM thread t LEFT JOIN message m ON t.thread_id = m.thread_id AND m.is_read = 0 JOIN message ON last_message_id = message.message_id WHERE (t.is_group = 1 AND t.is_in_recycle_bin = 0)GROUP BY t.thread_id ORDER BY t.is_pinned DESC, MAX(message.timestamp) DESC LIMIT ? OFFSET ?", 2);
        _statement.bindLong(1, (long) limit);
        _statement.bindLong(2, (long) offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, true);
        try {
            return readThreadsWithUnreadCount(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the number of thread rows; the 0 default applies only if the cursor has no row.
     */
    @Override
    public final int getCount() {
        MessageDaoImpl messageDaoImpl = this;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(thread.thread_id) FROM thread", 0);
        messageDaoImpl.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(messageDaoImpl.database, _statement, false);
        try {
            int _colIndex = 0;
            if (_cursor.moveToFirst()) {
                _colIndex = _cursor.getInt(0);
            }
            return _colIndex;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most 30 recent threads, newest last message first: non-group threads with a saved
     * contact, and group threads. Columns are read by position in SELECT order, and
     * RecentContactThread receives them as threadId, isRead as a raw int, title, then the photo
     * URI or null.
     */
    @Override
    public final ArrayList<RecentContactThread> getAll() {
        MessageDaoImpl messageDaoImpl = this;
        // DISTINCT applies to the whole selected row. A group thread joins once per contact, but
        // the CASE nulls the photo for groups, so its rows are identical and collapse into one: a
        // group of three contacts yields one row, not three.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT \n                DISTINCT(mt.thread_id) as threadId, \n                mt.title as title,\n                m.is_read as isRead,\n                CASE \n                        WHEN mt.is_group = 0 THEN c.contact_picture_uri \n                        ELSE NULL \n                    END AS contactPhotoUri\n        FROM thread mt, thread_contact tc, message m, contact c\n        WHERE \n                mt.last_message_id = m.message_id\n                AND mt.thread_id = tc.thread_id\n                AND tc.contact_id = c.contact_id\n                AND ((c.is_saved = 1 AND mt.is_group = 0) OR (mt.is_group = 1))\n        ORDER BY m.timestamp DESC\n        limit ?;\n        ", 1);
        _statement.bindLong(1, 30);
        messageDaoImpl.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(messageDaoImpl.database, _statement, false);
        try {
            ArrayList<RecentContactThread> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RecentContactThread _item = new RecentContactThread(_cursor.getInt(0), _cursor.getInt(2), _cursor.getString(1), _cursor.isNull(3) ? null : _cursor.getString(3));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns each thread that has at least one of the given contacts, without its last message.
     * The IN subquery yields a thread once even when two listed contacts share it, so it appears
     * once in the result.
     */
    @Override
    public final ArrayList<MessengerThread> getByIds(List contactIds) {
        int i = 1;
        StringBuilder newStringBuilder = StringUtil.newStringBuilder().append("\n        SELECT * FROM thread\n        WHERE thread_id IN (\n            SELECT thread_id FROM thread_contact\n            WHERE contact_id IN (");
        int _inputSize = contactIds.size();
        StringUtil.appendPlaceholders(newStringBuilder, _inputSize);
        newStringBuilder.append(")");
        newStringBuilder.append("\n");
        newStringBuilder.append("            GROUP BY thread_id");
        // One placeholder per contact id, bound in list order starting at slot 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(newStringBuilder.append("\n").append("        )").append("\n").append("    ").toString(), _inputSize);
        for (Integer item : (List<Integer>) contactIds) {
            _statement.bindLong(i, (long) item.intValue());
            i++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
            int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_cursor, "original_thread_id");
            int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
            int _columnIndex5 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            int _columnIndex6 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
            int _columnIndex7 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_spam");
            int _columnIndex8 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
            int _columnIndex9 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_recycle_bin");
            int _columnIndex10 = CursorUtil.getColumnIndexOrThrow(_cursor, "has_interacted");
            int _columnIndex11 = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_uri");
            ArrayList<MessengerThread> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpThreadId = _cursor.getInt(_columnIndex);
                Integer _tmpOriginalThreadId = _cursor.isNull(_columnIndex2) ? null : Integer.valueOf(_cursor.getInt(_columnIndex2));
                String _tmpTitle = _cursor.getString(_columnIndex3);
                Integer _tmpLatestMessageId = _cursor.isNull(_columnIndex4) ? null : Integer.valueOf(_cursor.getInt(_columnIndex4));
                boolean _tmpIsRead = _cursor.getInt(_columnIndex5) != 0;
                boolean _tmpIsGroup = _cursor.getInt(_columnIndex6) != 0;
                boolean _tmpIsSpam = _cursor.getInt(_columnIndex7) != 0;
                boolean _tmpIsPinned = _cursor.getInt(_columnIndex8) != 0;
                boolean _tmpIsRecycleBin = _cursor.getInt(_columnIndex9) != 0;
                boolean _tmpHasInteracted = _cursor.getInt(_columnIndex10) != 0;
                String _tmpPictureUri = _cursor.isNull(_columnIndex11) ? null : _cursor.getString(_columnIndex11);
                MessengerThread _item = new MessengerThread(_tmpThreadId, _tmpOriginalThreadId, _tmpTitle, _tmpLatestMessageId, _tmpIsRead, _tmpIsGroup, _tmpIsSpam, _tmpIsPinned, _tmpIsRecycleBin, _tmpHasInteracted, _tmpPictureUri);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the number of threads whose last_message_id matches a message row; the inner join
     * leaves out threads with no such message. It re-counts on changes to thread or message.
     */
    @Override
    public final Flow<Integer> observeCount() {
        MessageDaoImpl messageDaoImpl = this;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM thread JOIN message ON last_message_id = message.message_id ORDER BY is_pinned DESC, timestamp DESC", 0);
        return CoroutinesRoom.createFlow(messageDaoImpl.database, false, new String[]{"thread", "message"}, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                Integer valueOf;
                Cursor _cursor = DBUtil.query(MessageDaoImpl.this.database, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        valueOf = _cursor.getInt(0);
                    } else {
                        valueOf = 0;
                    }
                    return valueOf;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits at most ten saved contacts that have messages, newest latest message first;
     * ContactsWithMessagesCallable receives this DAO and the bound statement. GROUP BY on the
     * contact columns folds each contact's messages into one row, so MAX(message.timestamp) is
     * that contact's latest message time.
     */
    @Override
    public final Flow observeChanges() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT contact.contact_id, contact.name, contact.address, contact.is_saved FROM contact JOIN message ON contact.contact_id = message.contact_id WHERE message.timestamp AND contact.is_saved = 1 GROUP BY contact.contact_id, contact.name, contact.address, contact.is_saved ORDER BY MAX(message.timestamp) DESC LIMIT ?", 1);
        _statement.bindLong(1, 10);
        String[] intArray = new String[]{"contact", "message"};
        return CoroutinesRoom.createFlow(this.database, false, intArray, new ContactsWithMessagesCallable(this, _statement));
    }

    /**
     * Emits the first thread that contains each listed contact, with its last message and sender.
     * HAVING compares a thread's count of listed contacts with how many listed contacts appear in
     * thread_contact at all, so a contact with no links does not block a match. There is no NOT IN
     * step as in findByIdAndIds, so for [5, 7] both {5, 7} and {5, 7, 9} qualify.
     */
    @Override
    public final Flow<ThreadMessage> observeItemsByIds(List<Integer> contactIds) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder().append("\n        SELECT * FROM thread\n        WHERE thread_id IN (\n            SELECT thread_id FROM thread_contact\n            WHERE contact_id IN (");
        int _inputSize = contactIds.size();
        StringUtil.appendPlaceholders(newStringBuilder, _inputSize);
        newStringBuilder.append(")");
        newStringBuilder.append("\n");
        newStringBuilder.append("            GROUP BY thread_id");
        newStringBuilder.append("\n");
        newStringBuilder.append("            HAVING COUNT(DISTINCT contact_id) = (SELECT COUNT(DISTINCT contact_id) FROM thread_contact WHERE contact_id IN (");
        int _inputSize2 = contactIds.size();
        StringUtil.appendPlaceholders(newStringBuilder, _inputSize2);
        newStringBuilder.append("))").append("\n").append("        )").append("\n");
        newStringBuilder.append("    ");
        // Two placeholders per contact, n for the outer IN and n for the inner count; for [5, 7]
        // that is 4.
        int _tmpCount = _inputSize2 + _inputSize;
        String _sql = newStringBuilder.toString();
        int _argIndex = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _tmpCount);
        for (Integer item : contactIds) {
            _statement.bindLong(_argIndex, (long) item.intValue());
            _argIndex++;
        }
        // The second run of bindings starts right after the first n slots, at n+1.
        int _argIndex2 = _inputSize + 1;
        for (Integer item2 : contactIds) {
            _statement.bindLong(_argIndex2, (long) item2.intValue());
            _argIndex2++;
        }
        // contact and message are watched because the relation loaders read them, thread_contact
        // because the membership test does.
        String[] strArr = new String[]{"contact", "message", "thread", "thread_contact"};
        return CoroutinesRoom.createFlow(this.database, false, strArr, new Callable<ThreadMessage>() {
            @Override
            @Nullable
            public ThreadMessage call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDaoImpl.this.database, _statement, true);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_cursor, "original_thread_id");
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
                    int _columnIndex5 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                    int _columnIndex6 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
                    int _columnIndex7 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_spam");
                    int _columnIndex8 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
                    int _columnIndex9 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_recycle_bin");
                    int _columnIndex10 = CursorUtil.getColumnIndexOrThrow(_cursor, "has_interacted");
                    int _columnIndex11 = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_uri");
                    LongSparseArray<MessageWithContact> _relationCollectionMap = new LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        Long key = _cursor.isNull(_columnIndex4) ? null : Long.valueOf(_cursor.getLong(_columnIndex4));
                        if (key != null) {
                            _relationCollectionMap.put(key.longValue(), null);
                        }
                    }
                    _cursor.moveToPosition(-1);
                    MessageDaoImpl.this.loadMessagesInto(_relationCollectionMap);
                    ThreadMessage _result = null;
                    // Only the first qualifying row is returned; null when no thread matches.
                    if (_cursor.moveToFirst()) {
                        _result = new ThreadMessage(new MessengerThread(_cursor.getInt(_columnIndex), _cursor.isNull(_columnIndex2) ? null : Integer.valueOf(_cursor.getInt(_columnIndex2)), _cursor.getString(_columnIndex3), _cursor.isNull(_columnIndex4) ? null : Integer.valueOf(_cursor.getInt(_columnIndex4)), _cursor.getInt(_columnIndex5) != 0, _cursor.getInt(_columnIndex6) != 0, _cursor.getInt(_columnIndex7) != 0, _cursor.getInt(_columnIndex8) != 0, _cursor.getInt(_columnIndex9) != 0, _cursor.getInt(_columnIndex10) != 0, _cursor.isNull(_columnIndex11) ? null : _cursor.getString(_columnIndex11)), _cursor.isNull(_columnIndex4) ? null : _relationCollectionMap.get(_cursor.getLong(_columnIndex4)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs IntArgDeleteCallable with this DAO and the id through CoroutinesRoom.execute with the
     * inTransaction flag true, so the callable runs inside one database transaction while the
     * caller suspends until it completes.
     */
    @Override
    public final Object fetchSuspend(int id, Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new IntArgDeleteCallable(this, id), $completion);
    }

    /**
     * Executes threadSpamQuery's statement with 0 in the first slot and the id in the second,
     * inside a transaction, then returns the statement to its holder.
     */
    @Override
    public final void delete(int id) {
        int i = id;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadSpamQuery.acquire();
        _stmt.bindLong(1, 0);
        _stmt.bindLong(2, (long) i);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadSpamQuery.release(_stmt);
        }
    }

    /**
     * Emits the contact with the given contact_id, or null while no such row exists, re-querying
     * whenever the contact table changes.
     */
    @Override
    public final Flow<Contact> observeChildren(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE contact_id = ? LIMIT 1", 1);
        _statement.bindLong(1, (long) id);
        String[] intArray = new String[]{"contact"};
        return CoroutinesRoom.createFlow(this.database, false, intArray, new Callable<Contact>() {
            @Override
            @Nullable
            public Contact call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDaoImpl.this.database, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_picture_uri");
                    int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
                    int _cursorIndexOfOrigID = CursorUtil.getColumnIndexOrThrow(_cursor, "original_contact_id");
                    Contact _result = null;
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpPic = _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic);
                        boolean _tmpIsSaved = _cursor.getInt(_cursorIndexOfSaved) != 0;
                        Integer _tmpOrigID = _cursor.isNull(_cursorIndexOfOrigID) ? null : _cursor.getInt(_cursorIndexOfOrigID);
                        _result = new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up one thread by thread_id and maps it through readSingleThread, which returns null
     * when the id is absent; no last message is loaded.
     */
    @Override
    public final MessengerThread findEntry(int id) {
        MessageDaoImpl messageDaoImpl = this;
        int i = id;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM thread WHERE thread_id = ? LIMIT 1", 1);
        _statement.bindLong(1, (long) i);
        messageDaoImpl.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(messageDaoImpl.database, _statement, false);
        try {
            return readSingleThread(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a thread by original_thread_id rather than thread_id. LIMIT 1 returns one row even
     * if several threads share that original id, and with no ORDER BY SQLite chooses which.
     */
    @Override
    public final MessengerThread findLatestEntry(int originalId) {
        MessageDaoImpl messageDaoImpl = this;
        int i = originalId;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM thread WHERE original_thread_id = ? LIMIT 1", 1);
        _statement.bindLong(1, (long) i);
        messageDaoImpl.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(messageDaoImpl.database, _statement, false);
        try {
            return readSingleThread(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the title to the first slot and the numeric argument to the second, then executes
     * threadArchiveQuery's statement inside a transaction.
     */
    @Override
    public final void updateName(int name, String title) {
        int i = name;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadArchiveQuery.acquire();
        _stmt.bindString(1, title);
        _stmt.bindLong(2, (long) i);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadArchiveQuery.release(_stmt);
        }
    }

    /**
     * Executes threadTouchQuery's statement, which takes no arguments, inside a transaction and
     * releases it afterwards.
     */
    @Override
    public final void clearAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadTouchQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadTouchQuery.release(_stmt);
        }
    }

    /**
     * Binds the boolean as 1 for true and 0 for false, since SQLite keeps it as an integer,
     * followed by the id; then runs threadRecycleBinQuery's statement in a transaction.
     */
    @Override
    public final void setFlag(int id, boolean enabled) {
        int i = id;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadRecycleBinQuery.acquire();
        _stmt.bindLong(1, (long) (enabled ? 1 : 0));
        _stmt.bindLong(2, (long) i);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadRecycleBinQuery.release(_stmt);
        }
    }

    /**
     * Pages through saved contacts whose name or address contains the text, ordered by name. The
     * text is bound twice because each LIKE has its own placeholder, then limit and offset fill
     * slots 3 and 4. The parentheses make is_saved apply to both LIKE branches; without them AND
     * would bind tighter, and an unsaved contact matching by name would be returned.
     */
    @Override
    public final ArrayList<Contact> searchRange(int limit, int offset, @NonNull String query) {
        String str = query;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE (name like '%' || ? || '%' OR address like '%' || ? || '%') AND is_saved = 1 ORDER BY name ASC LIMIT ? OFFSET ?", 4);
        _statement.bindString(1, str);
        _statement.bindString(2, str);
        _statement.bindLong(3, (long) limit);
        _statement.bindLong(4, (long) offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_picture_uri");
            int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
            int _cursorIndexOfOrigID = CursorUtil.getColumnIndexOrThrow(_cursor, "original_contact_id");
            ArrayList<Contact> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPic = _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic);
                boolean _tmpIsSaved = _cursor.getInt(_cursorIndexOfSaved) != 0;
                Integer _tmpOrigID = _cursor.isNull(_cursorIndexOfOrigID) ? null : _cursor.getInt(_cursorIndexOfOrigID);
                Contact _item = new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspend read of one page of a thread's messages at or before the given timestamp, newest
     * first. It meets updateEntry at the boundary without overlap: with 1000 passed to both, a
     * message stamped 1000 comes back here and not there.
     */
    @Override
    public final Object insertEntry(int threadId, long before, int limit, int offset, Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE thread_id = ? AND timestamp <= ? ORDER BY timestamp DESC LIMIT ? OFFSET ?", 4);
        _statement.bindLong(1, (long) threadId);
        _statement.bindLong(2, before);
        _statement.bindLong(3, (long) limit);
        _statement.bindLong(4, (long) offset);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new MessagesByThreadCallable(this, _statement), $completion);
    }

    /**
     * Fills five slots of contactUpdateQuery: address, name, picture URI, the saved flag as 1 or
     * 0, and the address again. A null name or picture is bound with bindNull, because Android's
     * bindString rejects null; the address is bound with bindString directly in both slots.
     */
    @Override
    public final void updateSettings(String address, String name, String pictureUri, boolean isSaved) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.contactUpdateQuery.acquire();
        _stmt.bindString(1, address);
        if (name == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, name);
        }
        if (pictureUri == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, pictureUri);
        }
        _stmt.bindLong(4, (long) (isSaved ? 1 : 0));
        _stmt.bindString(5, address);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.contactUpdateQuery.release(_stmt);
        }
    }

    /**
     * Passes the whole list to messageDeletionAdapter.handleMultiple inside one transaction, so
     * either the whole list is applied or, on an exception, nothing is committed. The count
     * handleMultiple returns is discarded.
     */
    @Override
    public final void insertAll(ArrayList list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.messageDeletionAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Emits the total number of messages in the thread, read or not, re-counted on each message
     * table change; a thread with no messages emits 0.
     */
    @Override
    public final Flow<Integer> observeCountFor(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM message WHERE thread_id = ?", 1);
        _statement.bindLong(1, (long) id);
        String[] intArray = new String[]{"message"};
        return CoroutinesRoom.createFlow(this.database, false, intArray, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                Integer valueOf;
                Cursor _cursor = DBUtil.query(MessageDaoImpl.this.database, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        valueOf = _cursor.getInt(0);
                    } else {
                        valueOf = 0;
                    }
                    return valueOf;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts one ThreadContact link row through messageInsertionAdapter in its own transaction
     * and returns its row id.
     */
    @Override
    public final long insertJob(ThreadContact contact) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long rowId = this.messageInsertionAdapter.insertAndReturnId(contact);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Binds threadId into the first slot and threadType into the second of threadPinQuery's
     * statement, then executes it in a transaction; the argument order must match the slot order.
     */
    @Override
    public final void setOrder(int threadId, int threadType) {
        int i = threadId;
        int i2 = threadType;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadPinQuery.acquire();
        _stmt.bindLong(1, (long) i);
        _stmt.bindLong(2, (long) i2);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadPinQuery.release(_stmt);
        }
    }

    /**
     * Binds the string first and the numeric argument second for threadDeleteQuery's statement,
     * then executes it inside a transaction.
     */
    @Override
    public final void setTitle(int title, String subtitle) {
        int i = title;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadDeleteQuery.acquire();
        _stmt.bindString(1, subtitle);
        _stmt.bindLong(2, (long) i);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadDeleteQuery.release(_stmt);
        }
    }

    /**
     * Fills a contact_id-keyed map in place: each key already present is looked up with one IN
     * query and its null value replaced by the loaded Contact. Keys with no contact row keep a
     * null value. An empty map returns at once, which also ends the chunked recursion below.
     */
    public final void loadContactsInto(@NonNull LongSparseArray<Contact> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Larger maps are cut into chunks by RelationUtil, which calls this method again for each
        // chunk; each nested call sees at most 999 keys and takes the query path below.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> { loadContactsInto(map); return Unit.INSTANCE; });
            return;
        }
        // The columns are listed explicitly, so the row reader below can read them by position 0
        // to 6 instead of by name.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `contact_id`,`type`,`address`,`name`,`contact_picture_uri`,`is_saved`,`original_contact_id` FROM `contact` WHERE `contact_id` IN (");
        int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        // Keys are taken by index from the sparse array, which keeps them in ascending order, so
        // slot i+1 holds the i-th smallest id.
        for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
            _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _stmt, false);
        try {
            // If the key column is missing from the result there is nothing to match on, and the
            // map is left as it was.
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contact_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // The containsKey check skips any row whose id was not requested.
                if (_map.containsKey(_tmpKey)) {
                    int _tmpId = _cursor.getInt(0);
                    String _tmpType = _cursor.isNull(1) ? null : _cursor.getString(1);
                    String _tmpAddress = _cursor.isNull(2) ? null : _cursor.getString(2);
                    String _tmpName = _cursor.isNull(3) ? null : _cursor.getString(3);
                    String _tmpPic = _cursor.isNull(4) ? null : _cursor.getString(4);
                    boolean _tmpIsSaved = _cursor.getInt(5) != 0;
                    Integer _tmpOrigID = _cursor.isNull(6) ? null : _cursor.getInt(6);
                    _map.put(_tmpKey, new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the contact with the given contact_id, or null when no row exists.
     */
    @Override
    @Nullable
    public final Contact findParent(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE contact_id = ? LIMIT 1", 1);
        _statement.bindLong(1, (long) id);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_picture_uri");
            int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
            int _cursorIndexOfOrigID = CursorUtil.getColumnIndexOrThrow(_cursor, "original_contact_id");
            Contact _result = null;
            if (_cursor.moveToFirst()) {
                Integer _tmpOrigID;
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPic = _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic);
                boolean _tmpIsSaved = _cursor.getInt(_cursorIndexOfSaved) != 0;
                if (_cursor.isNull(_cursorIndexOfOrigID)) {
                    _tmpOrigID = null;
                } else {
                    _tmpOrigID = Integer.valueOf(_cursor.getInt(_cursorIndexOfOrigID));
                }
                _result = new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Replaces each null placeholder in a message_id-keyed map with the message and its sender as
     * a MessageWithContact. Ids with no matching message keep a null value, which the thread
     * readers pass on as a thread with no last message.
     */
    public final void loadMessagesInto(@NonNull LongSparseArray<MessageWithContact> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Above 999 keys the work goes to RelationUtil.recursiveFetchLongSparseArray, so no single statement
        // binds more than 999 parameters. That is SQLite's default host-parameter limit. For 2,500
        // keys this means at least three statements.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> { loadMessagesInto(map); return Unit.INSTANCE; });
            return;
        }
        // Columns are selected in a fixed order, so contact_id sits at position 2 and is read by
        // index both when gathering sender keys and when building each Message.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `message_id`,`original_message_id`,`contact_id`,`type`,`body`,`attachment_uri`,`attachment_type`,`thread_id`,`is_sent_message`,`timestamp`,`status`,`is_read`,`receipt_status` FROM `message` WHERE `message_id` IN (");
        int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
            _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex));
            _argIndex++;
        }
        // The copy flag is true because this cursor is walked twice, once for sender ids and once
        // for the messages.
        Cursor _cursor = DBUtil.query(this.database, _stmt, true);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "message_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Nested relation: the senders of the loaded messages are gathered and fetched with a
            // single loadContactsInto call rather than one query per message. A message with a
            // null contact_id adds no key and ends up with a null contact.
            LongSparseArray<Contact> _relationCollectionMap = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                Long key = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                if (key != null) {
                    _relationCollectionMap.put(key.longValue(), null);
                }
            }
            // Rewinds so the second pass sees each message row again.
            _cursor.moveToPosition(-1);
            loadContactsInto(_relationCollectionMap);
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    // The Message constructor takes the columns in SELECT order, positions 0
                    // through 12, with the 0/1 integers at 8 and 11 turned into booleans.
                    Message _tmpMessage = new Message(_cursor.getInt(0), _cursor.isNull(1) ? null : _cursor.getString(1), _cursor.isNull(2) ? null : Integer.valueOf(_cursor.getInt(2)), _cursor.getString(3), _cursor.isNull(4) ? null : _cursor.getString(4), _cursor.isNull(5) ? null : _cursor.getString(5), _cursor.isNull(6) ? null : _cursor.getString(6), _cursor.isNull(7) ? null : Integer.valueOf(_cursor.getInt(7)), _cursor.getInt(8) != 0, _cursor.getLong(9), _cursor.getString(10), _cursor.getInt(11) != 0, _cursor.getString(12));
                    Long _contactKey = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                    Contact _tmpContact = _contactKey != null ? _relationCollectionMap.get(_contactKey.longValue()) : null;
                    _map.put(_tmpKey, new MessageWithContact(_tmpMessage, _tmpContact));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Pages through the threads outside the recycle bin, pinned first and then by newest last
     * message, without the contact filters of getPage and getWindow. page is bound as LIMIT and
     * index as OFFSET, so page 20 with index 40 returns rows 41 to 60.
     */
    @Override
    public final ArrayList<ThreadWithUnreadCount> getChildren(int page, int index) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT t.*, COUNT(m.message_id) as unread_count FROM thread t LEFT JOIN message m ON t.thread_id = m.thread_id AND m.is_read = 0 AND m.is_read = 0 JOIN message ON last_message_id = message.message_id WHERE (t.is_in_recycle_bin = 0)GROUP BY t.thread_id ORDER BY t.is_pinned DESC, MAX(message.timestamp) DESC LIMIT ? OFFSET ?", 2);
        _statement.bindLong(1, (long) page);
        _statement.bindLong(2, (long) index);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, true);
        try {
            return readThreadsWithUnreadCount(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Appends reactions to lists already stored in a message_id-keyed map. The caller must put an
     * ArrayList under each key first: rows whose key maps to null are dropped, since there is no
     * list to add them to. Several reactions on one message land in that message's list.
     */
    public final void loadReactionsInto(@NonNull LongSparseArray<ArrayList<Reaction>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Same 999-parameter split. This loader passes true (a relation collection) where the others
        // pass false.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> { loadReactionsInto(map); return Unit.INSTANCE; });
            return;
        }
        // This IN filters on message_id, not on the table's own id, so one key can match many
        // rows.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`message_id`,`reaction` FROM `reaction` WHERE `message_id` IN (");
        int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
            _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.database, _stmt, false);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "message_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                ArrayList<Reaction> arrayList = _map.get(_cursor.getLong(_itemKeyIndex));
                if (arrayList != null) {
                    // Reaction takes id as a long, message_id as an int and the reaction text, in
                    // SELECT column order.
                    arrayList.add(new Reaction(_cursor.getLong(0), _cursor.getInt(1), _cursor.getString(2)));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns how many messages in the thread have is_read 0, or 0 when none do.
     */
    @Override
    public final int countById(int threadId) {
        MessageDaoImpl messageDaoImpl = this;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM message WHERE is_read = 0 AND thread_id = ?", 1);
        _statement.bindLong(1, (long) threadId);
        messageDaoImpl.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(messageDaoImpl.database, _statement, false);
        try {
            int _colIndex = 0;
            if (_cursor.moveToFirst()) {
                _colIndex = _cursor.getInt(0);
            }
            return _colIndex;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the thread with this id, or null, re-querying on thread table changes; only thread is
     * watched and no last message is loaded, so message writes do not trigger it.
     */
    @Override
    public final Flow<MessengerThread> observeEntries(int threadId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM thread WHERE thread_id = ? LIMIT 1", 1);
        _statement.bindLong(1, (long) threadId);
        String[] intArray = new String[]{"thread"};
        return CoroutinesRoom.createFlow(this.database, false, intArray, new Callable<MessengerThread>() {
            @Override
            @Nullable
            public MessengerThread call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDaoImpl.this.database, _statement, false);
                try {
                    return readSingleThread(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the contacts, saved or not, whose name or address contains the text. There is no
     * limit or order, so the whole match set comes back at once in the order SQLite yields it.
     */
    @Override
    public final ArrayList<Contact> getByName(String query) {
        MessageDaoImpl messageDaoImpl = this;
        String str = query;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE (name like '%' || ? || '%' OR address like '%' || ? || '%')", 2);
        _statement.bindString(1, str);
        _statement.bindString(2, str);
        messageDaoImpl.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(messageDaoImpl.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_picture_uri");
            int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
            int _cursorIndexOfOrigID = CursorUtil.getColumnIndexOrThrow(_cursor, "original_contact_id");
            ArrayList<Contact> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPic = _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic);
                boolean _tmpIsSaved = _cursor.getInt(_cursorIndexOfSaved) != 0;
                Integer _tmpOrigID = _cursor.isNull(_cursorIndexOfOrigID) ? null : _cursor.getInt(_cursorIndexOfOrigID);
                Contact _item = new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Executes threadClearQuery's argument-free statement inside a transaction and releases it
     * afterwards.
     */
    @Override
    public final void reset() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadClearQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadClearQuery.release(_stmt);
        }
    }

    /**
     * Returns the contacts whose ids are in the list, one placeholder per id. Ids with no row are
     * absent from the result, and a repeated id still yields its contact once, since each row is
     * matched once by IN.
     */
    @Override
    public final ArrayList<Contact> getAllByIds(List contactIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM Contact WHERE contact_id IN (");
        int _inputSize = contactIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (Integer _item : (List<Integer>) contactIds) {
            _statement.bindLong(_argIndex, (long) _item.intValue());
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_picture_uri");
            int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_saved");
            int _cursorIndexOfOrigID = CursorUtil.getColumnIndexOrThrow(_cursor, "original_contact_id");
            ArrayList<Contact> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpPic = _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic);
                boolean _tmpIsSaved = _cursor.getInt(_cursorIndexOfSaved) != 0;
                Integer _tmpOrigID = _cursor.isNull(_cursorIndexOfOrigID) ? null : _cursor.getInt(_cursorIndexOfOrigID);
                Contact _item2 = new Contact(_tmpId, _tmpType, _tmpAddress, _tmpName, _tmpPic, _tmpIsSaved, _tmpOrigID);
                arrayList.add(_item2);
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one Reaction through contactDeletionAdapter in its own transaction and returns its
     * row id.
     */
    @Override
    public final long insertRecord(Reaction reaction) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long rowId = this.contactDeletionAdapter.insertAndReturnId(reaction);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the same exact-membership query as findByIdAndIds with the same 2n+1 bindings, but
     * returns the bare thread: the copy flag is false and no last message is loaded, since
     * readSingleThread reads a single row once.
     */
    @Override
    public final MessengerThread findEntryByIds(int id, List contactIds) {
        int i = id;
        StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("\n       SELECT thread.* FROM thread\nWHERE thread_id IN (\n    SELECT thread_id FROM thread_contact\n    WHERE contact_id IN (");
        int _inputSize = contactIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("    GROUP BY thread_id");
        _stringBuilder.append("\n").append("    HAVING COUNT(DISTINCT contact_id) = ").append("?").append("\n");
        _stringBuilder.append(")").append("\n").append("AND thread_id NOT IN (").append("\n");
        _stringBuilder.append("    SELECT thread_id FROM thread_contact");
        _stringBuilder.append("\n");
        _stringBuilder.append("    WHERE contact_id NOT IN (");
        int _inputSize2 = contactIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append(")");
        String _tmp = _stringBuilder.append("\n").append("    ").toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_tmp, _inputSize2 + _inputSize + 1);
        int _argIndex = 1;
        for (Integer item : (List<Integer>) contactIds) {
            _statement.bindLong(_argIndex, (long) item.intValue());
            _argIndex++;
        }
        _statement.bindLong(_argIndex, (long) i);
        _argIndex++;
        for (Integer item2 : (List<Integer>) contactIds) {
            _statement.bindLong(_argIndex, (long) item2.intValue());
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            return readSingleThread(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the message_id of the thread's newest message by timestamp, or 0 if the thread has
     * none; when two messages share the top timestamp, SQLite picks which one.
     */
    @Override
    public final int getStatus(int threadId) {
        MessageDaoImpl messageDaoImpl = this;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT message_id FROM message WHERE thread_id = ? ORDER BY timestamp DESC LIMIT 1", 1);
        _statement.bindLong(1, (long) threadId);
        messageDaoImpl.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(messageDaoImpl.database, _statement, false);
        try {
            int _colIndex = 0;
            if (_cursor.moveToFirst()) {
                _colIndex = _cursor.getInt(0);
            }
            return _colIndex;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Pages through threads outside the recycle bin that are either groups or non-group threads
     * with a saved contact, pinned first and then by newest last message.
     */
    @Override
    public final ArrayList<ThreadWithUnreadCount> getWindow(int limit, int offset) {
        // The join with thread_contact repeats each unread message once per member, so
        // COUNT(DISTINCT m.message_id) is used: a group of 3 members with 2 unread messages
        // produces 6 joined rows, yet unread_count is 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT t.*, COUNT(DISTINCT m.message_id) as unread_count FROM thread t LEFT JOIN message m ON t.thread_id = m.thread_id AND m.is_read = 0 JOIN message ON last_message_id = message.message_id JOIN thread_contact tc ON t.thread_id = tc.thread_id JOIN contact c ON tc.contact_id = c.contact_id WHERE (t.is_in_recycle_bin = 0 AND ((c.is_saved = 1 AND t.is_group = 0) OR (t.is_group = 1)))GROUP BY t.thread_id ORDER BY t.is_pinned DESC, MAX(message.timestamp) DESC LIMIT ? OFFSET ?", 2);
        _statement.bindLong(1, (long) limit);
        _statement.bindLong(2, (long) offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, true);
        try {
            return readThreadsWithUnreadCount(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Executes threadDeleteAllQuery's statement, which binds nothing, inside a transaction.
     */
    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadDeleteAllQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadDeleteAllQuery.release(_stmt);
        }
    }

    /**
     * Returns the first thread whose joined last message has the two fixed string values bound for
     * type and title, or null. The row holds both thread and message columns, and readSingleThread
     * looks up the thread columns by name within it.
     */
    @Override
    @Nullable
    public final MessengerThread findFirst() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM thread JOIN message ON last_message_id = message.message_id WHERE type = ? AND title = ? LIMIT 1", 2);
        _statement.bindString(1, "bot");
        _statement.bindString(2, "News Brief");
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            return readSingleThread(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the nullable first string as NULL when absent, then the second string and the id, for
     * threadSetTypeQuery, and executes it inside a transaction.
     */
    @Override
    public final void updateDetails(int id, @Nullable String picture, String uri) {
        int i = id;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadSetTypeQuery.acquire();
        if (picture == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, picture);
        }
        _stmt.bindString(2, uri);
        _stmt.bindLong(3, (long) i);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadSetTypeQuery.release(_stmt);
        }
    }

    /**
     * Binds the title and then the id to contactSaveQuery's statement and executes it inside a
     * transaction.
     */
    @Override
    public final void renameById(int id, String title) {
        int i = id;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.contactSaveQuery.acquire();
        _stmt.bindString(1, title);
        _stmt.bindLong(2, (long) i);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.contactSaveQuery.release(_stmt);
        }
    }

    /**
     * Inserts one MessengerThread through threadInsertionAdapter in its own transaction and
     * returns the row id.
     */
    @Override
    public final long insertEntryRow(MessengerThread messengerThreadRow) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long rowId = this.threadInsertionAdapter.insertAndReturnId(messengerThreadRow);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Binds the long timestamp as given, then the id widened to long, for threadSetTitleQuery's
     * statement, and executes it inside a transaction.
     */
    @Override
    public final void setTimestamp(int id, long timestamp) {
        int i = id;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadSetTitleQuery.acquire();
        _stmt.bindLong(1, timestamp);
        _stmt.bindLong(2, (long) i);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadSetTitleQuery.release(_stmt);
        }
    }

    /**
     * Binds the boolean as 1 or 0 and then the id to threadMarkAsReadQuery's statement and
     * executes it inside a transaction.
     */
    @Override
    public final void setEnabled(int id, boolean enabled) {
        int i = id;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.threadMarkAsReadQuery.acquire();
        _stmt.bindLong(1, enabled ? 1 : 0);
        _stmt.bindLong(2, (long) i);
        try {
            this.database.beginTransaction();
            try {
                _stmt.execute();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.threadMarkAsReadQuery.release(_stmt);
        }
    }

    // Reads the first thread row of the cursor, or null when it is empty
    private static MessengerThread readSingleThread(Cursor _cursor) {
        // Columns are located by name, so this works for any SELECT that includes the thread
        // columns, findFirst's join among them; a missing column throws before any row is read.
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
        int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "original_thread_id");
        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
        int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
        int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
        int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "is_spam");
        int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
        int _cursorIndexOfRecycleBin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_recycle_bin");
        int _cursorIndexOfInteracted = CursorUtil.getColumnIndexOrThrow(_cursor, "has_interacted");
        int _cursorIndexOfPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_uri");
        MessengerThread _result = null;
        // Only the first row is mapped; further rows are ignored.
        if (_cursor.moveToFirst()) {
            Integer _tmpOriginalThreadId;
            int _tmpThreadId = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfId2)) {
                _tmpOriginalThreadId = null;
            } else {
                _tmpOriginalThreadId = Integer.valueOf(_cursor.getInt(_cursorIndexOfId2));
            }
            String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            Integer _tmpLatestMessageId = _cursor.isNull(_cursorIndexOfLastMessageId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfLastMessageId));
            boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfRead) != 0;
            boolean _tmpIsGroup = _cursor.getInt(_cursorIndexOfGroup) != 0;
            boolean _tmpIsSpam = _cursor.getInt(_cursorIndexOfSpam) != 0;
            boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfPinned) != 0;
            boolean _tmpIsRecycleBin = _cursor.getInt(_cursorIndexOfRecycleBin) != 0;
            boolean _tmpHasInteracted = _cursor.getInt(_cursorIndexOfInteracted) != 0;
            String _tmpPictureUri = _cursor.isNull(_cursorIndexOfPictureUri) ? null : _cursor.getString(_cursorIndexOfPictureUri);
            _result = new MessengerThread(_tmpThreadId, _tmpOriginalThreadId, _tmpTitle, _tmpLatestMessageId, _tmpIsRead, _tmpIsGroup, _tmpIsSpam, _tmpIsPinned, _tmpIsRecycleBin, _tmpHasInteracted, _tmpPictureUri);
        }
        return _result;
    }

    // Reads thread rows with their unread count and loads each thread's last message
    private ArrayList<ThreadWithUnreadCount> readThreadsWithUnreadCount(Cursor _cursor) {
        // Requires an unread_count column besides the thread columns; each paged caller aliases
        // its count to that name.
        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
        int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "original_thread_id");
        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
        int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
        int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
        int _cursorIndexOfSpam = CursorUtil.getColumnIndexOrThrow(_cursor, "is_spam");
        int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
        int _cursorIndexOfRecycleBin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_recycle_bin");
        int _cursorIndexOfInteracted = CursorUtil.getColumnIndexOrThrow(_cursor, "has_interacted");
        int _cursorIndexOfPictureUri = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_uri");
        int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
        // First pass gathers last message ids: rows with last_message_id 11, 12, 11 and null give
        // keys 11 and 12, which one loadMessagesInto call then fills.
        LongSparseArray<MessageWithContact> _relationCollectionMap = new LongSparseArray<>();
        while (_cursor.moveToNext()) {
            Long key = _cursor.isNull(_cursorIndexOfLastMessageId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastMessageId));
            if (key != null) {
                _relationCollectionMap.put(key.longValue(), null);
            }
        }
        // Rewinds so the mapping pass below starts from the first row again.
        _cursor.moveToPosition(-1);
        loadMessagesInto(_relationCollectionMap);
        ArrayList<ThreadWithUnreadCount> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            int _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            int _tmpThreadId = _cursor.getInt(_cursorIndexOfId);
            Integer _tmpOriginalThreadId = _cursor.isNull(_cursorIndexOfId2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId2));
            String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            Integer _tmpLatestMessageId = _cursor.isNull(_cursorIndexOfLastMessageId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfLastMessageId));
            boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfRead) != 0;
            boolean _tmpIsGroup = _cursor.getInt(_cursorIndexOfGroup) != 0;
            boolean _tmpIsSpam = _cursor.getInt(_cursorIndexOfSpam) != 0;
            boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfPinned) != 0;
            boolean _tmpIsRecycleBin = _cursor.getInt(_cursorIndexOfRecycleBin) != 0;
            boolean _tmpHasInteracted = _cursor.getInt(_cursorIndexOfInteracted) != 0;
            String _tmpPictureUri = _cursor.isNull(_cursorIndexOfPictureUri) ? null : _cursor.getString(_cursorIndexOfPictureUri);
            MessengerThread _tmpThread = new MessengerThread(_tmpThreadId, _tmpOriginalThreadId, _tmpTitle, _tmpLatestMessageId, _tmpIsRead, _tmpIsGroup, _tmpIsSpam, _tmpIsPinned, _tmpIsRecycleBin, _tmpHasInteracted, _tmpPictureUri);
            // A thread whose last_message_id is null, or matches no message, gets a null last
            // message.
            ThreadWithUnreadCount _item = new ThreadWithUnreadCount(_tmpThread, _tmpUnreadCount, _cursor.isNull(_cursorIndexOfLastMessageId) ? null : _relationCollectionMap.get(_cursor.getLong(_cursorIndexOfLastMessageId)));
            _result.add(_item);
        }
        return _result;
    }
}
