@file:OptIn(ExperimentalMaterial3Api::class)

package app.media.sheet

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import app.gif.MessageSender
import app.media.gif2.SendMediaViewModel
import app.messages.model.Contact
import attachment.UriAttachment
import gif.search.ContactAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.RecentContactThread
import tracking.AnalyticsEvents
import tracking.Tracking2

@Composable
fun SearchBar(queryState: MutableState<TextFieldValue>, onQueryChange: PromptDialogState) {
        // The coroutine scope and focus flag are created once and never replaced, so they survive
        // recompositions.
        val coroutineScope = rememberCoroutineScope()
        val focusState = remember { mutableStateOf(false) }
        val modifier = Modifier.fillMaxWidth(1.0f)
        val shape = RoundedCornerShape(12.dp)
        val elevation = 2.dp
        Surface(
            modifier,
            shape,
            Color.Transparent,
            tonalElevation = elevation,
            shadowElevation = elevation,
            content = { SearchFieldContent(queryState, focusState, onQueryChange, 0, coroutineScope)() }
        )
}

/** The contact search's event callback (the contact view model's onEvent). */
typealias PromptDialogState = (ContactAction) -> Unit

/**
 * Share sheet of the GIF screen: each new request (a higher counter) opens it; the contact search,
 * then the recent threads and the contacts. A tap sends the picked media to that thread or contact
 * as MMS, then, as SendByContactCoroutine does, "Sent!", 500 ms, the sheet closes and the search
 * is reset.
 */
@Composable
fun ContactShareSheet(
    sheetState: SheetState,
    showCounter: Int,
    uri: Uri?,
    recentContacts: List<RecentContactThread>,
    contacts: LazyPagingItems<Contact>,
    searchText: MutableState<TextFieldValue>,
    onEvent: (ContactAction) -> Unit,
    onShareComplete: () -> Unit,
    source: String
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val sendViewModel: SendMediaViewModel = hiltViewModel()
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(showCounter) { SendMediaVisibilityCoroutine(showCounter, visible).invoke(this) }
    if (!visible.value) return
    val close = SheetActionLambda(scope, sheetState, visible)
    // recipients and the app thread (a picked contact's is found or made) are read on the IO
    // dispatcher; the copy is stored in that thread, and "Sent!" shows only when something was sent
    val send: (String, () -> List<Contact>) -> Unit = { id, recipients ->
        scope.launch {
            Tracking2.trackEvent(AnalyticsEvents.messageSendClickedFactory("mms_$id", HashMap()), false)
            val sent = withContext(Dispatchers.IO) {
                val to = recipients()
                val thread = sendViewModel.sendTarget.getOrCreateThreadId(context, to.map { it.number() }) ?: -1
                if (uri != null) MessageSender.sendMessage(context, null, listOf(UriAttachment(uri)), thread, to,
                    sendViewModel.sendOptions, sendViewModel.sendTarget) else null
            }
            Toast.makeText(context, if (sent != null) "Sent!" else "Not sent", Toast.LENGTH_LONG).show()
            delay(500L)
            close.invoke()
            onEvent(ContactAction.SearchContact(""))
            onShareComplete()
        }
    }
    ModalBottomSheet({ close.invoke() }, sheetState = sheetState) {
        Column(Modifier.fillMaxHeight(0.85f).padding(horizontal = 16.dp)) {
            SearchBar(searchText, onEvent)
            LazyColumn(Modifier.fillMaxWidth()) {
                items(recentContacts) { thread ->
                    Text(thread.title, Modifier.fillMaxWidth().clickable {
                        send(thread.threadId.toString()) { sendViewModel.dao.getAllFor(thread.threadId) }
                    }.padding(vertical = 12.dp))
                }
                items(contacts.itemCount) { index ->
                    val contact = contacts[index] ?: return@items
                    Text(contact.name ?: contact.number ?: "", Modifier.fillMaxWidth().clickable {
                        send(contact.id.toString()) { listOf(contact) }
                    }.padding(vertical = 12.dp))
                }
            }
        }
    }
}
