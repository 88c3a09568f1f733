package repository

import app.data.dao.ItemDao
import app.messages.model.ThreadWithUnreadCount
import kotlinx.coroutines.flow.Flow

/** Message-database reads for the inbox screens. */
class MessagesRepository(val messageDao: ItemDao) {
    /** The threads in the recycle bin, re-emitted on every change. */
    fun getRecylceBinList(): Flow<MutableList<ThreadWithUnreadCount?>> = messageDao.observeLists()
}
