/*
 * Exposes UserMenuState as a StateFlow that changes only through SmsInboxAction2 events passed to
 * onEvent. Construction requests featured GIFs at once. Sending a GIF marks the state as attaching
 * and downloads the URL to a file. It then either bumps the bottom-sheet counter and records the
 * Uri and type, or clears the selection and shows a toast. Reset empties the lists and counter but
 * keeps any selected attachment.
 */
package inbox.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.DownloadImageUriContinuation
import app.sms.inbox.SmsInboxAction2
import gif.search.GifContentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.random.Random

class UserMenuViewModel(
    private val application: Application
) : ViewModel() {

    private val mutableState = MutableStateFlow(UserMenuState())
    val state: StateFlow<UserMenuState> = mutableState
    init {
        onEvent(SmsInboxAction2.GetFeaturedGIFs)
    }

    fun onEvent(event: SmsInboxAction2) {
        when (event) {
            is SmsInboxAction2.TrendingSearchClicked -> { throw NullPointerException() }
            is SmsInboxAction2.GetFeaturedGIFs -> {
                viewModelScope.launch {
                    val results = withContext(Dispatchers.IO) {
                        GifContentManager.getTrendingGifs(null, 3, "", true)?.results
                    }
                    // A null response leaves the previous featuredGIFs in place.
                    results?.let {
                        mutableState.value = mutableState.value.copy(featuredGIFs = it)
                    }
                }
            }
            SmsInboxAction2.Reset -> {
                mutableState.value = mutableState.value.copy(
                    trendingSearches = emptyList(),
                    featuredGIFs = emptyList(),
                    featuredStickers = emptyList(),
                    bottomSheetTrigger = 0,
                    isAttaching = false
                )
            }

            is SmsInboxAction2.SendGif -> {
                viewModelScope.launch {
                    val gifUrl = event.gifUrl
                    // Clears any earlier selection first, so the UI shows the attaching state with
                    // no stale attachment.
                    mutableState.value = mutableState.value.copy(selectedAttachmentUri = null, isAttaching = true, selectedAttachmentType = null)
                    val context = application.applicationContext
                    // random number used as the name of the downloaded file
                    val fileName = Random.nextInt().toString()
                    val uri = withContext(Dispatchers.IO) {
                        // A null URL is passed as an empty string. The continuation is invoked
                        // with the IO coroutine scope.
                        DownloadImageUriContinuation(context, gifUrl.orEmpty(), fileName)(this)
                    }
                    if (uri != null) {
                        // The counter is bumped before the Uri is stored, so observers see the
                        // trigger change one state update ahead of the attachment.
                        onEvent(event = SmsInboxAction2.BottomSheetTrigger)
                        mutableState.value = mutableState.value.copy(selectedAttachmentUri = uri, isAttaching = false, selectedAttachmentType = event.gifType)
                    } else {
                        mutableState.value = mutableState.value.copy(selectedAttachmentUri = null, isAttaching = false, selectedAttachmentType = null)
                        Toast.makeText(application.applicationContext, "Unable to attach media", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            is SmsInboxAction2.BottomSheetTrigger -> {
                // Incrementing makes each trigger a new value, for example 0 to 1 to 2, so
                // repeated triggers are never equal to the previous state.
                mutableState.value = mutableState.value.copy(bottomSheetTrigger = mutableState.value.bottomSheetTrigger + 1)
            }
            else -> {}
        }
    }
}
