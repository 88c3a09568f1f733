/*
 * Drives the conversation screen by reading the thread id, bot flag, start time and origin from
 * SavedStateHandle, then loading the thread, its recipients and a paged message flow into one
 * ChatState StateFlow and restoring any saved draft. The UI sends ChatAction values to onEvent,
 * which updates that state, stores drafts and reactions, sends SMS or MMS, deletes provider rows
 * and navigates. Database and provider work runs on Dispatchers.IO, partly in viewModelScope and
 * partly in standalone CoroutineScope instances that are not cancelled when the ViewModel is
 * cleared. Opening a thread or marking it read goes through deleteConversation, whose provider
 * step needs selectedConversation to be loaded first.
 */
package app.conversation.viewmodels

import android.app.Application
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import session.SessionHolder
import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import app.conversation.action.ContactPagingSource
import app.conversation.action.ChatPagingSource
import conversation.nav.ConversationNavGraph
import app.data.dao.ItemDao
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore
import logging.Logger
import app.media.MediaType2
import app.media.ForwardedMedia
import app.media.saveImageFromUriToPublicFolder
import attachment.ContactAttachment
import attachment.UriAttachment
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.messages.model.Reaction
import app.gif.MessageSender
import app.gif.ThreadReadMarker.markThreadRead
import app.gif.SmsSender.sendSms
import app.navigation.Route
import app.main.EventBus
import app.sms.CipherUtils
import app.sms.ContentProviderSync
import app.sms.MessageTransaction
import app.sms.inbox.MenuAction
import ads.ApplovinInterstitialAdManager
import tracking.AnalyticsEvents
import tracking.TrackingApi
import com.pelnevan.sms.core.presentation.activities.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import java.util.ArrayList

/**
 * Holds the whole screen state in _state and replaces it with copy() on every change, so each
 * update swaps in a new ChatState instead of mutating the old one.
 */
class ConversationViewModel(
    savedStateHandle: SavedStateHandle,
    internal val messageDao: ItemDao,
    internal val contentProviderSync: ContentProviderSync,
    private val messageTransaction: MessageTransaction,
    private val dataStore: PreferencesDataStore,
    private val application: Application
) : ViewModel() {
    companion object {
        /**
         * Shared by all instances through the companion object; the Back handler sets it to true
         * after it tries to navigate to the inbox route.
         */
        var isShowing = false

        /**
         * Source label for the next attachment-added analytics event; AddAttachment reads it and
         * then resets it to "chat", so any other value set from outside applies to one attachment
         * only.
         */
        var defaultEventSource = "chat"
    }

    /**
     * Internal and mutable so other code in the module can write state; the UI should observe the
     * read-only state below.
     */
    internal val _state = MutableStateFlow(ChatState())
    val state = _state.asStateFlow()

    private val adManager = ApplovinInterstitialAdManager

    /**
     * Filled from the DAO in init; deleteConversation reads its originalThreadId, so it stays null
     * for a new conversation and the provider marking is skipped.
     */
    var selectedConversation: MessengerThread? = null

    private var recentsJob: Job? = null
    /**
     * Null when the argument is missing, not numeric, or zero or below; for example "0" or "abc"
     * both give null. It is a var because SendMessage assigns the newly created thread id on the
     * first send.
     */
    private var threadId =
        savedStateHandle.get<String>("thread_id")
            ?.toIntOrNull()
            ?.takeIf { it > 0 }

    /**
     * Used only to pick the thread_type value ("bot" or "messaging") in the open event below.
     */
    private val isBotThread = savedStateHandle.get<Boolean>("bot_thread") ?: false

    /**
     * Passed to ChatPagingSource as its time argument; without the argument the value is twice the
     * current epoch milliseconds, which is later than any present timestamp.
     */
    private val messageTime = savedStateHandle.get<String>("message_time")
        ?.toLongOrNull() ?: System.currentTimeMillis() * 2

    /**
     * Origin label for the thread-opened analytics event, defaulting to "inbox" when the argument
     * is absent.
     */
    private val fromDestination = savedStateHandle.get<String>("from_destination") ?: "inbox"

    private val clipboardManager =
        application.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Runs once per ViewModel: it sends the open event, then loads the thread, restores the draft
     * and starts the syncs and the count observer on the IO dispatcher.
     */
    init {
        TrackingApi.trackEvent(
            AnalyticsEvents.messageThreadOpenedFactory(
                fromDestination,
                hashMapOf(
                    "thread_type" to if (isBotThread) "bot" else "messaging"
                )
            ),
            false
        )

        // Every later step in this block runs in order inside this one coroutine, so the draft is
        // read only after the thread lookup finishes.
        viewModelScope.launch(Dispatchers.IO) {
            threadId?.let {
                // A null result leaves selectedConversation null, which skips the state update and
                // the read marking below but still lets the draft and syncs run.
                selectedConversation = messageDao.findEntry(it)

                // The DAO returns an untyped list that is cast to Contact; these become the
                // thread's recipients used by SendMessage and OpenConversationInfo.
                val items = contentProviderSync.dao.getAllFor(it) as List<Contact>

                // The Pager lambda captures thread.threadId, so the paging source always reads the
                // thread found here, even if threadId changes later.
                selectedConversation?.let { thread ->

                    _state.value = _state.value.copy(
                        thread = selectedConversation,
                        contactsList = items,
                        messageItems = Pager(
                            PagingConfig(pageSize = 15, enablePlaceholders = true, initialLoadSize = 15)
                        ) {
                            // A new ChatPagingSource is built each time the pager needs one, and
                            // cachedIn keeps the loaded pages alive across collectors until
                            // viewModelScope ends.
                            ChatPagingSource(messageDao, thread.threadId, messageTime)
                        }.flow.cachedIn(viewModelScope)
                    )

                    // Despite its name, this cancels the thread's notification, marks its messages
                    // read in the DAO and in the SMS and MMS providers. It runs
                    // on every open of an existing thread.
                    deleteConversation(thread)
                }
            }

            // The unsent draft of this thread is stored under the thread id.
            val draftKey = stringPreferencesKey(threadId.toString())

            // Takes the first stored value only; a missing key gives an empty message field.
            _state.value = _state.value.copy(messageText = dataStore.observeKey(draftKey).first() ?: "")

            // Removing the key right after reading it means a draft is restored once; Back writes
            // it again if text is still present when leaving.
            dataStore.remove(draftKey)

            // Everything below needs a thread, so a new conversation stops here after restoring
            // the draft.
            val id = threadId ?: return@launch

            // Returns right away because the work is launched in a separate scope; it does not
            // wait for the provider sync to finish.
            syncMessages(id)

            // Also fire-and-forget, so attachments and messages sync at the same time.
            syncAttachments(id)

            // Suspends this coroutine for the ViewModel's lifetime. Each emitted count, including
            // the first, raises moveToBottomPing by one, for example 0 to 1 on open and 1 to 2
            // when a message arrives.
            messageDao.observeCountFor(id).collectLatest {
                _state.value = _state.value.copy(
                    allowedMoveToBottom = true,
                    moveToBottomPing = _state.value.moveToBottomPing + 1
                )
            }
        }
    }

    /**
     * Starts the provider load in a new IO scope and returns at once; windowCount is always 0 from
     * here.
     */
    private suspend fun syncMessages(threadId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            contentProviderSync.loadMessageWindow(
                threadId = threadId,
                windowCount = 0
            )
        }
    }

    /**
     * Same fire-and-forget pattern as syncMessages, for the thread's attachments.
     */
    private suspend fun syncAttachments(threadId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            contentProviderSync.loadAttachments(threadId)
        }
    }

    /**
     * Puts the toolbar back in its default mode and allows scrolling to the bottom; CopyMessage
     * and DeleteMessage call it once they finish.
     */
    fun hideSnackbar() {
        _state.value = _state.value.copy(allowedMoveToBottom = true, conversationToolbarMode = MenuAction.DEFAULT)
    }

    /**
     * Single entry point for UI actions; each branch reads and replaces _state and returns without
     * waiting for any coroutine it starts.
     */
    fun onEvent(event: ChatAction) {
        when (event) {
            is ChatAction.Back -> {
                // Optional callback; a null hideKeyboard is skipped.
                event.hideKeyboard?.invoke()
                // Saves the draft under the thread id key that init reads and removes on the next
                // open; empty text leaves no entry.
                if (_state.value.messageText.isNotEmpty()) {
                    dataStore.setString(
                        stringPreferencesKey(threadId.toString()),
                        _state.value.messageText
                    )
                }

                Logger.d("onEvent - Back - Ad ready? ${adManager.adsByUnitId["YOUR_AD_UNIT_ID"]?.isReady}")

                // Labels the ad-opportunity event with how the user left the screen.
                val eventSource = if (event.isHomePressed) "home_pressed" else "back_pressed"
                val navHostController = event.navHostController

                // A ready interstitial on a back press opens the interstitial screen and returns early.
                // That skips the analytics event, the Main navigation and the isShowing update. A
                // home press never takes this path.
                if (!event.isHomePressed) {
                    // Looks up the interstitial by its unit id; a missing entry or one not ready
                    // falls through to normal navigation.
                    val interstitialAd = adManager.adsByUnitId["YOUR_AD_UNIT_ID"]
                    if (interstitialAd != null && interstitialAd.isReady) {
                        navHostController.navigate(Route.Interstitial.route)
                        return
                    }
                }

                // The analytics event is sent in the background, so navigation below does not wait
                // for the preference read.
                CoroutineScope(Dispatchers.IO).launch {
                    // A missing showAds value counts as ads enabled, so isAdFree is false; only a
                    // stored false makes it true.
                    val adsEnabled = dataStore.observeKey(PreferenceKeys.showAds).firstOrNull()
                    val isAdFree = !(adsEnabled ?: true)
                    TrackingApi.trackEvent(
                        AnalyticsEvents.AppLovinAdEvents.interstitialAdSlotOpportunityFactory(
                            eventSource,
                            hashMapOf(
                                "ad_load_status" to adManager.loadStatusFlow.value.toString(),
                                "ad_ready_status" to adManager.adsByUnitId["YOUR_AD_UNIT_ID"]?.isReady.toString(),
                                "ad_free_status" to isAdFree.toString(),
                                "ad_fcap_status" to (!adManager.canShowAd()).toString(),
                                "ad_load_fcap_status" to (!adManager.canLoadAd()).toString(),
                                "eventSource" to eventSource,
                                "adSlotId" to "INBOX_" + SessionHolder.sessionId
                            )
                        ),
                        false
                    )
                }

                // Navigation happens only when the inbox route exists in the current graph;
                // otherwise nothing navigates and isShowing is left unchanged.
                val graph = navHostController.graph
                val mainRoute = Route.Inbox.route
                if (graph.findNode(mainRoute) != null) {
                    try {
                        // Pops the whole graph, start destination included, then opens the inbox
                        // as a single top entry so the conversation cannot be reached with Back.
                        event.navHostController.navigate(mainRoute) {
                            popUpTo(event.navHostController.graph.id) { inclusive = true }
                            launchSingleTop = true
                        }
                    } catch (e: Exception) {
                        // If the route navigation throws, falls back to one plain back-stack pop.
                        event.navHostController.popBackStack()
                    } finally {
                        // Runs whether the navigate call succeeded or fell back.
                        isShowing = true
                    }
                }
            }

            is ChatAction.Empty -> {

            }

            is ChatAction.OpenContactsSelection -> {
                // Navigates first, then builds the contact pager in the background, so the
                // contacts screen may see the old totalContacts until the copy below lands.
                event.navHost.navigate(ConversationNavGraph.Route.Contacts.route)
                TrackingApi.trackEvent(AnalyticsEvents.contactScreenOpened)
                _state.value = _state.value.copy(allowedMoveToBottom = true)

                CoroutineScope(Dispatchers.IO).launch {
                    _state.value = _state.value.copy(
                        totalContacts = Pager(
                            PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20)
                        ) {
                            // recipientText is read each time the pager creates a source, so a new
                            // source picks up the current search text, not the text at launch.
                            ContactPagingSource(messageDao, _state.value.recipientText)
                        }.flow.cachedIn(viewModelScope)
                    )
                }
            }

            is ChatAction.SaveMedia -> {
                TrackingApi.trackEvent(AnalyticsEvents.messageSaveClickedFactory("chat"), false)
                event.mediaUri?.let { uri ->
                    val fileName = "${Random.nextLong()}.${event.mimeType.substringAfter("/")}"
                    event.context.saveImageFromUriToPublicFolder(uri, fileName)
                }
            }

            is ChatAction.ForwardMedia -> {
                TrackingApi.trackEvent(AnalyticsEvents.messageForwardClickedFactory("chat"), false)
                EventBus.refreshScrollOffset()
                // Matches bare words rather than full MIME types, so only "gif" maps to GIF;
                // "image/gif", "video" and anything else map to IMAGE.
                val mediaType = when (event.mimeType) {
                    "image" -> MediaType2.IMAGE
                    "gif" -> MediaType2.GIF
                    else -> MediaType2.IMAGE
                }
                // A null URI skips the forward, though the event and the first scroll refresh have
                // already run.
                event.mediaUri?.let { uri ->
                    viewModelScope.launch {
                        EventBus.refreshScrollOffset()
                        delay(500L)
                        EventBus.setSelectedConversation(ForwardedMedia(uri, mediaType))
                    }
                }
            }

            is ChatAction.MarkAllMessagesAsRead -> {
                // Marks read only when the state holds a thread; a new conversation does nothing.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        _state.value.thread?.let { deleteConversation(it) }
                    }
                }
            }

            is ChatAction.CopyMessage -> {
                // Copies as plain text with the label "Message", then clears the selection
                // toolbar.
                val clip = ClipData.newPlainText("Message", event.copyableMessage)
                clipboardManager.setPrimaryClip(clip)
                hideSnackbar()
            }

            is ChatAction.SendMessage -> {
                // With no existing recipients and no picked contacts the send is silently dropped.
                if (_state.value.contactsList.isNotEmpty() || _state.value.selectedContacts.isNotEmpty()) {
                    if (_state.value.thread == null) {
                        TrackingApi.trackEvent(AnalyticsEvents.newThreadStarted)
                    }
                    // Clears any forwarded media so it is not attached again to a later message.
                    EventBus.setSelectedConversation(null)

                    CoroutineScope(Dispatchers.IO).launch {
                        // Captured before threadId is assigned below, so the pager swap after
                        // sending still knows this was the first message.
                        val isNewThread = threadId == null

                        if (isNewThread) {
                            // Resolves the thread from the picked contacts' numbers; only
                            // selectedContacts are used here, not contactsList.
                            threadId = contentProviderSync.getOrCreateThreadId(
                                event.context,
                                _state.value.selectedContacts.map { it.number }
                            )
                            threadId?.let {
                                val thread = messageDao.findEntry(it)
                                _state.value = _state.value.copy(thread = thread)
                            }
                        }

                        // Uses the thread's recipients when present, else the picked contacts; for
                        // example an empty contactsList and two picked contacts gives "2".
                        val recipientCount =
                            _state.value.contactsList.ifEmpty { _state.value.selectedContacts }.size

                        // No attachments sends plain SMS, any attachment sends MMS; both paths
                        // return the thread, or null, which skips every state update below.
                        val sentThread = if (event.attachments.isEmpty()) {
                            TrackingApi.trackEvent(
                                AnalyticsEvents.messageSendClickedFactory(
                                    "sms_chat",
                                    hashMapOf("recipient_amount" to recipientCount.toString())
                                ),
                                false
                            )
                            // A missing thread id is passed as -1.
                            sendSms(
                                event.context,
                                event.text,
                                _state.value.contactsList.ifEmpty { _state.value.selectedContacts },
                                threadId ?: -1,
                                messageTransaction,
                                true
                            )
                        } else {
                            TrackingApi.trackEvent(
                                AnalyticsEvents.messageSendClickedFactory(
                                    "mms_chat",
                                    hashMapOf("recipient_amount" to recipientCount.toString())
                                ),
                                false
                            )
                            // Attachments are cleared from state before sending, so the composer
                            // empties even if the send fails; event.attachments still holds them.
                            _state.value = _state.value.copy(attachments = emptyList())
                            MessageSender.sendMessage(
                                event.context,
                                if (event.text.isBlank()) null else event.text,
                                event.attachments,
                                threadId ?: -1,
                                _state.value.contactsList.ifEmpty { _state.value.selectedContacts },
                                messageTransaction,
                                contentProviderSync
                            )
                        }

                        // Only a successful send refreshes state.
                        if (sentThread != null) {
                            if (isNewThread) {
                                // A new thread has no message pager yet, so one is built for the
                                // returned thread, with 20-item pages where init uses 15.
                                _state.value = _state.value.copy(
                                    messageItems = Pager(
                                        PagingConfig(pageSize = 20, enablePlaceholders = true, initialLoadSize = 20)
                                    ) {
                                        ChatPagingSource(messageDao, sentThread.threadId, messageTime)
                                    }.flow.cachedIn(viewModelScope),
                                    attachments = emptyList()
                                )
                            }
                            // Bumping the ping scrolls the list to the bottom for the sent
                            // message, the same signal the count observer sends.
                            _state.value = _state.value.copy(
                                attachments = emptyList(),
                                allowedMoveToBottom = true,
                                moveToBottomPing = _state.value.moveToBottomPing + 1
                            )

                            // Reloads recipients from the returned thread, so later sends use
                            // contactsList instead of the picked contacts.
                            val recipients = contentProviderSync.dao.getAllFor(sentThread.threadId) as List<Contact>
                            _state.value = _state.value.copy(contactsList = recipients)
                        }
                    }
                }
            }

            is ChatAction.AddAttachment -> {
                // Copies into a new list so the current state's list is never changed in place.
                val list = ArrayList(_state.value.attachments)
                list.add(event.attachment)

                _state.value = _state.value.copy(attachments = list)

                // The attachment type is always reported as "IMAGE", whatever the attachment is.
                TrackingApi.trackEvent(
                    AnalyticsEvents.attachmentAddedFactory(
                        defaultEventSource,
                        hashMapOf("attachment_type" to "IMAGE")
                    ),
                    false
                )
                defaultEventSource = "chat"
            }

            is ChatAction.RemoveAttachment -> {
                val list = ArrayList(_state.value.attachments)
                val attachment = event.attachment
                // Removes only the first element equal to the attachment.
                list.remove(attachment)

                if (attachment is UriAttachment) {
                    // If the removed URI is the media forwarded through EventBus, that forward is
                    // cleared as well.
                    if (attachment.uri == EventBus.selectedConversation.value?.uri) {
                        EventBus.setSelectedConversation(null)
                    }
                }

                _state.value = _state.value.copy(attachments = list)

                TrackingApi.trackEvent(AnalyticsEvents.attachmentRemoved)
            }

            is ChatAction.UpdateMessageText -> {
                _state.value = _state.value.copy(messageText = event.text)
            }

            is ChatAction.UpdateThread -> {
                // Clears the thread from state only; threadId and selectedConversation keep their
                // values.
                _state.value = _state.value.copy(thread = null)
                CoroutineScope(Dispatchers.IO).launch { }
            }

            is ChatAction.UpdateRecipientText -> {
                // Each keystroke launches its own search and writes contactsSearch when its query
                // returns.
                _state.value = _state.value.copy(recipientText = event.text, allowedMoveToBottom = true)
                CoroutineScope(Dispatchers.IO).launch {
                    val results = messageDao.getByName(event.text) as List<Contact>
                    _state.value = _state.value.copy(contactsSearch = results)
                }
            }

            is ChatAction.UpdateState -> {
                // Replaces the whole state, so the caller must pass every field it wants kept,
                // including the pagers.
                _state.value = event.state
            }

            is ChatAction.SelectContact -> {
                // Inside an existing thread a picked contact becomes a contact attachment; in a
                // new conversation it becomes a recipient.
                if (_state.value.thread != null) {
                    // Inside an existing thread a picked contact is sent as an attachment.
                    val list = ArrayList(_state.value.attachments)
                    list.add(ContactAttachment(event.contact))

                    _state.value = _state.value.copy(attachments = list)

                    TrackingApi.trackEvent(
                        AnalyticsEvents.attachmentAddedFactory(
                            "chat",
                            hashMapOf("attachment_type" to "CONTACT")
                        ),
                        false
                    )
                } else {
                    // Duplicates are not checked, so picking the same contact twice adds it twice.
                    val list = ArrayList(_state.value.selectedContacts)
                    list.add(event.contact)

                    // The search text is cleared so the recipient field is empty for the next
                    // entry.
                    _state.value = _state.value.copy(recipientText = "", selectedContacts = list)
                }
            }

            is ChatAction.DeselectContact -> {
                val list = ArrayList(_state.value.selectedContacts)
                // Removes the first equal contact only.
                list.remove(event.contact)

                _state.value = _state.value.copy(selectedContacts = list)
            }

            is ChatAction.SelectNumber -> {
                // Only spaces and dashes are stripped, and the rest must parse as a Long. For
                // example, "555-123 4567" becomes "5551234567". A leading plus and leading zeros
                // are kept, and parentheses or dots reject the input.
                val cleaned = event.number.replace(" ", "").replace("-", "")
                val number = cleaned.takeIf { it.toLongOrNull() != null }
                if (number != null) {
                    // The number is stored encrypted with CipherUtils, with id 0 because it is not
                    // a saved contact.
                    val contact = Contact(id = 0, number = CipherUtils.encrypt(number))
                    val list = ArrayList(_state.value.selectedContacts)
                    list.add(contact)

                    _state.value = _state.value.copy(recipientText = "", selectedContacts = list)
                }
            }

            is ChatAction.OpenMedia -> {
                val message = event.message
                // The !! throws if a message without an attachment type is opened.
                val mimeType = message.attachmentType!!
                // Checked in order, so "image/gif" becomes "gif" before the general image check;
                // types not listed give null.
                val type = if (mimeType == "image/gif") {
                    "gif"
                } else if (mimeType.startsWith("image")) {
                    "image"
                } else if (mimeType.startsWith("video")) {
                    "video"
                } else if (mimeType.startsWith("text")) {
                    "text"
                } else if (mimeType.startsWith("vnd.android.cursor.item/")) {
                    "contact"
                } else {
                    null
                }

                val mediaUri = message.attachmentUri
                // Only plain images go to the in-app media viewer, with the URI encoded for use as
                // a route argument; gif, video, text, contact and unknown types open the web view.
                if (type == "image") {
                    event.onNavigate(
                        ChatAction.CustomMediaData(
                            Uri.encode(mediaUri.toString()),
                            type,
                            message.timestamp.toString(),
                            message.contactId.toString()
                        )
                    )
                    return
                }

                try {
                    val context = event.context
                    val url = event.message.attachmentUri.toString()
                    val intent = Intent(context, WebViewActivity::class.java)
                    // NEW_TASK is set because the context passed in may not be an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("url", url)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // If the web view cannot start, the URI is handed to any app that can view it,
                    // with read permission granted; a null URI leaves the intent without data.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = mediaUri?.let { Uri.parse(it) }
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    event.context.startActivity(intent)
                }
            }

            is ChatAction.OpenRecents -> {
                event.navHost.navigate(ConversationNavGraph.Route.RecentContacts.route)
                // Cancels the earlier observer so reopening recents leaves only one collector
                // writing recentContacts.
                recentsJob?.cancel()
                recentsJob = viewModelScope.launch(Dispatchers.IO) {
                    val threads = ArrayList<Contact>()
                    // Each emission replaces the earlier list.
                    messageDao.observeChanges().collect { items ->
                        threads.clear()
                        threads.addAll(items as List<Contact>)
                        _state.value = _state.value.copy(recentContacts = threads.toList())
                    }
                }
            }

            is ChatAction.OpenConversationInfo -> {
                // More than one recipient counts as a group; for example three contacts give the
                // route ".../true/<threadId>", one gives ".../false/<contactId>".
                val isGroup = _state.value.contactsList.size > 1
                val id = if (isGroup) threadId else _state.value.contactsList.firstOrNull()?.id
                // A one-to-one thread with no recipients, or a group with no thread id, does not
                // navigate.
                if (id != null) {
                    event.navHostController.navigate(
                        "${ConversationNavGraph.Route.ChatInfo.route}/$isGroup/$id"
                    )
                    TrackingApi.trackEvent(AnalyticsEvents.OpenChatInfoEvents.openChatInfo)
                }
            }

            is ChatAction.DeleteMessage -> {
                // The selection is cleared at once, before the background delete runs.
                _state.value = _state.value.copy(selectedMessageId = null)
                CoroutineScope(Dispatchers.IO).launch {
                    val currentThreadId = threadId ?: return@launch
                    // The provider id is deleted from the message's own table (both when its
                    // type is not known). The snippet is then recomputed from the newest remaining
                    // message. Nothing is deleted when there is no threadId.
                    messageDao.fetchSuspend(event.messageId)

                    // Deletion uses the provider id, not the local messageId.
                    val providerId = event.originalMessageId.toString()
                    if (event.type != "mms") messageTransaction.context.contentResolver.delete(
                        Uri.parse("content://sms/$providerId"),
                        null,
                        null
                    )
                    Logger.d("Delete message with address: $providerId")
                    if (event.type != "sms") messageTransaction.context.contentResolver.delete(
                        Uri.parse("content://mms/" + event.originalMessageId.toString()),
                        null,
                        null
                    )

                    // Runs after both provider deletes; hideSnackbar then updates state from the
                    // IO thread.
                    messageDao.setOrder(messageDao.getStatus(currentThreadId), currentThreadId)
                    hideSnackbar()
                }
            }

            is ChatAction.Blank -> {
                _state.value.thread?.let {
                    // Records the open thread id in preferences under currentChat; without a
                    // thread nothing is written.
                    dataStore.setInt(PreferenceKeys.currentChat, it.threadId)
                }
            }

            is ChatAction.SelectMessage -> {
                _state.value = _state.value.copy(selectedMessage = event.selectedMessage)
            }

            is ChatAction.ReactToMessage -> {
                TrackingApi.trackEvent(
                    AnalyticsEvents.reactedToMessageFactory(
                        "chat",
                        hashMapOf("reaction" to event.reaction)
                    ),
                    false
                )
                CoroutineScope(Dispatchers.IO).launch {
                    // The reaction is stored locally with id 0L before the text message is sent.
                    messageDao.insertRecord(Reaction(0L, event.message.id, event.reaction))
                    // Sends a text such as: Reacted with 👍 to "hi", using "Media" when the body is
                    // null, to the thread's recipients only, with -1 as the thread id when the
                    // state has no thread.
                    sendSms(
                        event.context,
                        "Reacted with ${event.reaction} to \"${event.message.body ?: "Media"}\"",
                        _state.value.contactsList,
                        _state.value.thread?.threadId ?: -1,
                        messageTransaction,
                        false
                    )
                }
            }

            is ChatAction.SelectMessageId -> {
                // Sets the id to 0, whereas DeleteMessage resets it to null.
                _state.value = _state.value.copy(selectedMessageId = 0)
            }

            else -> {}
        }
    }


    /**
     * Cancels the notification whose id is the thread id, marks its messages read (clearById), then
     * marks the thread read in both the SMS and MMS providers. The provider marking uses originalThreadId of
     * selectedConversation, not of the argument, so it is skipped while selectedConversation is
     * null.
     */
    private fun deleteConversation(thread: MessengerThread) {
        // Cancels the notification whose id equals the local thread id.
        val nm =
            application.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(thread.threadId)
        messageDao.clearById(thread.threadId)

        // The provider calls take a Long, so originalThreadId is converted before both are marked.
        selectedConversation?.originalThreadId?.let {
            val threadId = it.toLong()

            val context: Context =
                application.applicationContext
            markThreadRead(
                context,
                Uri.parse("content://sms"),
                threadId
            )
            markThreadRead(
                context,
                Uri.parse("content://mms"),
                threadId
            )
        }
    }
}
