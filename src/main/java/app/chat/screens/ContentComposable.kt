package app.chat.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import app.conversation.action.ChatAction
import app.chat.MessageOptionsPanel
import app.conversation.action.ChatState
import app.conversation.action.SelectedMessage
import app.messages.model.DateSeparatorItem
import conversation.nav.ViewModelEventRef

/** The chat screen of one thread: top bar, the paged messages (newest at the bottom), composer. */
class ContentComposable {

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @Composable
    fun Invoke(
        state: ChatState,
        onEvent: ViewModelEventRef,
        navController: NavHostController,
        rootNavController: NavHostController,
        messageText: String?
    ) {
        val context = LocalContext.current
        val messages = state.messageItems.collectAsLazyPagingItems()

        // A text handed in with the route fills the composer once.
        LaunchedEffect(messageText) {
            if (!messageText.isNullOrEmpty()) onEvent(ChatAction.UpdateMessageText(messageText))
        }
        BackHandler { onEvent(ChatAction.Back(rootNavController)) }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(state.thread?.title.orEmpty()) },
                    navigationIcon = {
                        IconButton(
                            onClick = { onEvent(ChatAction.Back(rootNavController)) }
                        ) { Text("Back") }
                    },
                    actions = { IconButton(onClick = { onEvent(ChatAction.OpenConversationInfo(navController)) }) { Text("Info") } }
                )
            },
            bottomBar = {
                Row(modifier = Modifier.fillMaxWidth()) {
                    TextField(
                        value = state.messageText,
                        onValueChange = { onEvent(ChatAction.UpdateMessageText(it)) },
                        modifier = Modifier.weight(1f)
                    )
                    TextButton(
                        onClick = { onEvent(ChatAction.SendMessage(context, state.messageText, state.attachments)) },
                        enabled = state.messageText.isNotBlank() || state.attachments.isNotEmpty()
                    ) { Text("Send") }
                }
            }
        ) { paddingValues ->
            // Paged newest first, so the reversed list starts at the bottom.
            LazyColumn(modifier = Modifier.padding(paddingValues), reverseLayout = true) {
                items(messages.itemCount) { index ->
                    val message = (messages[index] as? DateSeparatorItem)?.message ?: return@items
                    Text(
                        text = message.body.orEmpty(),
                        // A long press selects the message, which opens its actions below.
                        modifier = Modifier.fillMaxWidth().combinedClickable(onClick = {}, onLongClick = {
                            onEvent(ChatAction.SelectMessage(SelectedMessage(messages[index]!!, Rect.Zero) { Text(message.body.orEmpty()) }))
                        }).padding(20.dp, 4.dp),
                        textAlign = if (message.isSentMessage) TextAlign.End else TextAlign.Start
                    )
                }
            }
        }
        state.selectedMessage?.let { selected ->
            MessageOptionsPanel().showMessageOptions(selected, SetIntegerFieldAction(state, onEvent), { _ -> selected.bubble() },
                ReactionSelectHandler(onEvent, context, state), onEvent)
        }
    }
}
