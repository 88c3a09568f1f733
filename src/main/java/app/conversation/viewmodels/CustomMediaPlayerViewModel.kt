package app.conversation.viewmodels

import androidx.lifecycle.ViewModel
import app.chat.screens.MediaPlayerState
import app.data.dao.ItemDao
import app.media.formatTimestamp
import app.sms.CipherUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Holds the name and time shown by the media player; the route writes the media fields.
 */
class CustomMediaPlayerViewModel(private val messageDao: ItemDao) : ViewModel() {

    val mutableState: MutableStateFlow<MediaPlayerState> =
        MutableStateFlow(
            value = MediaPlayerState()
        )

    val state: StateFlow<MediaPlayerState> = mutableState.asStateFlow()

    /**
     * mediaContactId must be the text "null" or parse as an Int, otherwise toInt throws
     * NumberFormatException.
     */
    suspend fun updateMediaTitleWithContact(mediaTime: String, mediaContactId: String) {
        // If message was outgoing by "me"
        if (mediaContactId == "null") {
            val formattedTime = formatTimestamp(mediaTime)
            mutableState.value =
                state.value.copy(shownName = "Me ", shownTime = formattedTime)
            return
        }
        // The DAO lookup runs on the IO dispatcher, off the caller's thread.
        val contact = withContext(Dispatchers.IO) {
            messageDao.findParent(mediaContactId.toInt())
        }
        // A missing contact gives an empty name; without a name, the number is shown,
        // with null replaced by an empty string first.
        val nameOrNumber = contact?.let {
            it.name ?: it.number.orEmpty()
        }
        val formattedTime = formatTimestamp(mediaTime)
        mutableState.value =
            state.value.copy(shownName = nameOrNumber.orEmpty(), shownTime = formattedTime)
    }
}
