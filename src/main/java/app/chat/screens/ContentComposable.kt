package app.chat.screens

import android.app.Activity
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.attachments.AttachmentsBottomPanel
import app.chat.ContentScreen
import app.chat.MessageActionsContent
import app.chat.MessageItemView
import app.chat.MessageMenuContent
import app.chat.MessageOptionsPanel
import app.chat.TopAppBarActions
import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import app.main.ActivationState
import app.main.EventBus
import app.messages.model.DateSeparatorItem
import app.sms.ui.AddUriAttachmentIfAbsent
import app.sms.ui.MediaAttachmentCoroutine
import attachment.ContactAttachment
import attachment.UriAttachment
import coil.compose.AsyncImage
import conversation.nav.ViewModelEventRef

/**
 * The chat screen of one thread: top bar, the paged messages as the first commit's bubbles (newest
 * at the bottom), the attachments and the composer. A new conversation (no thread yet) shows the
 * recipient row above the list.
 */
class ContentComposable {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Invoke(
        state: ChatState,
        onEvent: ViewModelEventRef,
        navController: NavHostController,
        rootNavController: NavHostController,
        imageUri: String?
    ) {
        val context = LocalContext.current
        val messages = state.messageItems.collectAsLazyPagingItems()
        val listState = rememberLazyListState()
        val shareLinkAction = ShareLinkAction(onEvent, state, navController)
        // The row whose time line shows; a tap on a bubble toggles it.
        val shownTime = remember { mutableStateOf<Int?>(null) }

        // The view model pings on each change of the thread's messages (sent, received, deleted,
        // reacted): the list reloads and goes to the newest message.
        LaunchedEffect(state.moveToBottomPing) {
            messages.refresh()
            if (state.allowedMoveToBottom) listState.scrollToItem(0)
        }
        // An image handed in with the route is attached once.
        LaunchedEffect(imageUri) { AddUriAttachmentIfAbsent(imageUri, state, onEvent).invoke() }
        // Media forwarded from the full-screen view is attached to the chat opened next.
        val forwarded = remember { mutableStateOf(EventBus.selectedConversation.value) }
        LaunchedEffect(Unit) {
            if (state.attachments.none { it is UriAttachment && it.uri == forwarded.value?.uri }) MediaAttachmentCoroutine(forwarded, onEvent)()
        }
        // On each resume (and once the thread is known) the open chat becomes the current one.
        val lifecycleOwner = LocalLifecycleOwner.current
        val shown = remember { mutableStateOf(false) }
        val ready = remember { mutableStateOf(false) }
        DisposableEffect(lifecycleOwner, state.thread?.threadId) {
            val observer = LifecycleEventObserver(LifecycleResumeHandler(onEvent, shown, ready))
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // A newest message that arrives while the app is in front is read at once.
        val activation = EventBus.inboxScreenStateEventsFlow.collectAsState(initial = ActivationState.ACTIVE)
        val newest = (messages.itemSnapshotList.firstOrNull() as? DateSeparatorItem)?.message?.id
        LaunchedEffect(newest, activation.value) { ConversationEffectJob(onEvent, activation).run() }
        // The interstitial that leaving the chat may show is loaded while the chat is open.
        // It loads on the activity, which the composition's context may wrap.
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } ?: context
        LaunchedEffect(Unit) { InterstitialAdCoroutine(activity)() }
        val dialLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        // Pictures picked from the gallery are attached; Send sends them as MMS.
        val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            uris.forEach { onEvent(ChatAction.AddAttachment(UriAttachment(it))) }
        }
        // The attachment panel (camera and gallery, GIF, contact and keyboard tabs) opens under the composer.
        val panel = remember { mutableStateOf(false) }
        BackHandler { onEvent(ChatAction.Back(rootNavController)) }

        Scaffold(
            topBar = {
                Column {
                    TopAppBar(
                        title = { Text(state.thread?.title.orEmpty()) },
                        navigationIcon = {
                            IconButton(
                                onClick = { onEvent(ChatAction.Back(rootNavController)) }
                            ) { Text("Back") }
                        },
                        actions = {
                            TopAppBarActions(state, dialLauncher)
                            IconButton(onClick = { onEvent(ChatAction.OpenConversationInfo(navController)) }) { Text("Info") }
                        }
                    )
                    if (state.thread == null) RecipientRow(state, onEvent, navController)
                }
            },
            bottomBar = {
                Column {
                    Row {
                        state.attachments.forEach { attachment ->
                            Row(modifier = Modifier.padding(4.dp).clickable { onEvent(ChatAction.RemoveAttachment(attachment)) }) {
                                when (attachment) {
                                    is UriAttachment -> AsyncImage(attachment.uri, "Attachment", Modifier.size(64.dp))
                                    is ContactAttachment -> Text(attachment.contact.name ?: attachment.contact.number())
                                }
                            }
                        }
                    }
                    Row(modifier = Modifier.fillMaxWidth()) {
                        TextButton(onClick = { gallery.launch("image/*") }) { Text("Gallery") }
                        TextButton(onClick = { panel.value = !panel.value }) { Text("Attach") }
                        // In a thread a picked contact is attached as a card (a new conversation picks recipients above).
                        if (state.thread != null) TextButton(onClick = { onEvent(ChatAction.OpenContactsSelection(navController)) }) { Text("Contact") }
                    }
                    Row(modifier = Modifier.fillMaxWidth()) {
                        TextField(
                            value = state.messageText,
                            onValueChange = { onEvent(ChatAction.UpdateMessageText(it)) },
                            modifier = Modifier.weight(1f)
                        )
                        TextButton(
                            onClick = {
                                onEvent(ChatAction.SendMessage(context, state.messageText, state.attachments))
                                onEvent(ChatAction.UpdateMessageText(""))
                            },
                            enabled = state.messageText.isNotBlank() || state.attachments.isNotEmpty()
                        ) { Text("Send") }
                    }
                    AttachmentsBottomPanel(panel.value, { onEvent(ChatAction.AddAttachment(it)) }, { panel.value = false })
                }
            }
        ) { paddingValues ->
            // Paged newest first, so the reversed list starts at the bottom.
            LazyColumn(modifier = Modifier.padding(paddingValues), state = listState, reverseLayout = true) {
                // Keyed by message, so a new message gets its own bubble rather than the newest one's.
                items(messages.itemCount, key = messages.itemKey { (it as? DateSeparatorItem)?.message?.id ?: it.timestamp }) { index ->
                    val item = messages[index] ?: return@items
                    val message = (item as? DateSeparatorItem)?.message
                    // In a group each received message shows its sender.
                    val sender = state.contactsList.takeIf { it.size > 1 && message?.isSentMessage == false }?.find { it.id == message?.contactId }
                    MessageActionsContent(MessageItemView(), item, onEvent, sender, shownTime.value == message?.id, shareLinkAction) {
                        shownTime.value = if (shownTime.value == message?.id) null else message?.id
                    }()
                }
            }
        }
        // A long-pressed bubble shows its actions; each way out clears the selection.
        state.selectedMessage?.let { selected ->
            MessageOptionsPanel().showMessageOptions(selected, SetIntegerFieldAction(state.copy(selectedMessage = null), onEvent),
                { dismiss -> MessageMenuContent(selected.message, onEvent, null, shareLinkAction).invoke(dismiss) },
                ReactionSelectHandler(onEvent, context, state), onEvent)
        }
        // Delete hands its message id to originalMessageId; the confirmation then asks.
        LaunchedEffect(state.originalMessageId) {
            if ((state.originalMessageId ?: 0) != 0) onEvent(ChatAction.SelectMessageId())
        }
        if (state.selectedMessageId != null) {
            val doomed = messages.itemSnapshotList.filterIsInstance<DateSeparatorItem>().find { it.message.id == state.originalMessageId }?.message
            ContentScreen.Content(
                SubscriptionSelectAction(onEvent, state.originalMessageId ?: 0,
                    state.copy(originalMessageId = doomed?.originalMessageId?.toIntOrNull()), doomed?.type.orEmpty()),
                ResetFormAction(state.copy(selectedMessageId = null, originalMessageId = null), onEvent)
            )
        }
    }

    /** "Add a Recipient" opens the contact picker; each picked contact shows and is removed by a tap. */
    @Composable
    private fun RecipientRow(state: ChatState, onEvent: ViewModelEventRef, navController: NavHostController) {
        val interactions = remember { MutableInteractionSource() }
        LaunchedEffect(interactions) { app.chat.NewConversationStateCollector(interactions, onEvent, navController).collectState() }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            state.selectedContacts.forEach { contact ->
                TextButton(onClick = { app.chat.RecipientSelectedHandler(onEvent)(contact) }) { Text(contact.name ?: contact.number()) }
            }
            OutlinedTextField("", {}, readOnly = true, interactionSource = interactions, placeholder = { Text("Add a Recipient") },
                modifier = Modifier.weight(1f))
        }
    }
}
