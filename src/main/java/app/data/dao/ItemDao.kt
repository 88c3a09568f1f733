/*
 * Declares data access for message threads, contacts, thread membership, reactions and messages.
 * It covers inserts, paged, ranged and searched lists, single-row lookups, Flow observers, counts,
 * field updates and deletes. One-shot queries return plain values synchronously and the observe
 * methods return Flows. insertEntry, updateEntry and fetchSuspend suspend.
 */
package app.data.dao

import app.messages.model.Contact
import app.messages.model.Message
import app.messages.model.MessengerThread
import app.messages.model.Reaction
import app.messages.model.ThreadContact
import app.messages.model.ThreadMessage
import app.messages.model.ThreadWithUnreadCount
import kotlinx.coroutines.flow.Flow
import launcher.RecentContactThread

/**
 * Insert methods take one entity and return a Long; list queries return ArrayLists of their rows.
 */
interface ItemDao {
    fun insertEntryRow(entry: MessengerThread): Long

    fun insertGroup(contact: Contact): Long

    fun insertJob(threadContact: ThreadContact): Long

    fun insertRecord(reaction: Reaction): Long

    fun insertBatch(message: Message): Long

    /**
     * The element type is Any?, so this signature does not fix which entities the list may hold.
     */
    fun insertAll(items: ArrayList<Any?>)

    fun getAll(): ArrayList<RecentContactThread>

    fun getAllItems(): ArrayList<Contact>

    fun observeAll(): Flow<Any>

    fun observeLists(): Flow<MutableList<ThreadWithUnreadCount?>>

    /**
     * The ids here are List<Any?>, while observeItemsByIds takes List<Int>.
     */
    fun getAllByIds(ids: List<Any?>): ArrayList<Contact>

    fun getAllFor(id: Int): ArrayList<Contact>

    /**
     * Paging is by page number and page size; searchPage takes the same pair plus a nullable
     * query.
     */
    fun getPage(page: Int, size: Int): ArrayList<ThreadWithUnreadCount>

    fun searchPage(page: Int, size: Int, query: String?): ArrayList<ThreadWithUnreadCount>

    fun observeChanges(): Flow<Any>

    /**
     * The result is nullable, so callers must handle the case where nothing matches.
     */
    fun findParent(id: Int): Contact?

    fun getByName(name: String): ArrayList<Contact>

    fun getContact(name: String): Contact?

    fun observeEntries(id: Int): Flow<MessengerThread?>

    fun observeChildren(id: Int): Flow<Contact?>

    fun observeItemsByIds(ids: List<Int>): Flow<ThreadMessage?>

    fun getWindow(start: Int, end: Int): ArrayList<ThreadWithUnreadCount>

    fun getRange(start1: Int, end1: Int): ArrayList<Contact>

    /**
     * The return type is non-null, unlike findEntry and findLatestEntry, which can return null.
     */
    fun findFirst(): MessengerThread

    /**
     * A LinkedHashMap keeps insertion order while pairing each thread row with a Message.
     */
    fun getMapByKey(key: String): LinkedHashMap<ThreadWithUnreadCount, Message>

    fun searchRange(start: Int, end: Int, query: String?): ArrayList<Contact>

    /**
     * It must be called from a coroutine, and its Any? result type leaves the returned value to
     * the implementation.
     */
    suspend fun insertEntry(id: Int, threadId: Long, timestamp: Int, read: Int): Any?

    suspend fun updateEntry(id: Int, threadId: Long, timestamp: Int, read: Int): Any?

    suspend fun fetchSuspend(id: Int): Any?

    fun findLatestEntry(id: Int): MessengerThread?

    fun observeCountById(id: Int): Flow<Int>

    fun findEntry(id: Int): MessengerThread?

    fun findByIdAndIds(id: Int, ids: List<Any?>): ThreadMessage?

    fun findEntryByIds(id: Int, ids: List<Any?>): MessengerThread?

    fun getChildren(id: Int, page: Int): ArrayList<ThreadWithUnreadCount>

    fun getSlice(offset: Int, limit: Int): ArrayList<ThreadWithUnreadCount>

    fun getByIds(ids: List<Any?>): ArrayList<MessengerThread>

    fun countById(id: Int): Int

    fun getCount(): Int

    fun observeCount(): Flow<Int>

    fun observeTotal(): Flow<Int>

    fun observeCountFor(id: Int): Flow<Int>

    fun getStatus(id: Int): Int

    fun setOrder(a: Int, b: Int)

    fun updateDetails(a: Int, id: String, name: String)

    fun updateSettings(a: String?, b: String?, c: String?, bit: Boolean)

    fun renameById(id: Int, name: String)

    fun updateName(id: Int, name: String)

    fun setTitle(id: Int, name: String)

    fun setTimestamp(id: Int, value: Long)

    fun setEnabled(id: Int, value: Boolean)

    fun setFlag(id: Int, value: Boolean)

    fun deleteById(id: Int)

    fun delete(id: Int)

    fun reset()

    fun deleteAll()

    fun clearById(id: Int)

    fun clearAll()

    /**
     * It takes the same untyped ArrayList as insertAll.
     */
    fun replaceItems(items: ArrayList<Any?>)
}
