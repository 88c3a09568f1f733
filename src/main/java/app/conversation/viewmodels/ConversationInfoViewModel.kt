/*
 * Backs a conversation info screen: it reads the conversation id and group flag from saved state,
 * loads the thread and its contacts on the IO dispatcher into one state flow, and for one-to-one
 * chats keeps that state in step with database changes. User actions go through onEvent, which
 * updates the state at once and then writes to the database, the system contacts provider or
 * another app through intents, and most branches record an analytics event.
 */
package app.conversation.viewmodels

import android.app.Application
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation.action.ConversationInfoState
import app.conversation.action.ConversationInfoEvent
import app.data.dao.ItemDao
import app.messages.model.Contact
import app.sms.ContentProviderSync
import conversation.nav.ConversationNavGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.Tracking2
import java.util.ArrayList

class ConversationInfoViewModel(
  savedStateHandle: SavedStateHandle,
  private val messageDao: ItemDao,
  private val contentProviderSync : ContentProviderSync,
  private val application : Application
) : ViewModel() {
  
  /**
   * A missing flag defaults to false, so the one-to-one path is taken.
   */
  private val isGroup = savedStateHandle.get<Boolean>("is_group") ?: false
  
  /**
   * When absent, init loads nothing and onEvent skips its database writes, though it still updates
   * state.
   */
  private val conversationId = savedStateHandle.get<Int>("id")
  
  private val mutableState = MutableStateFlow(ConversationInfoState())
  val state = mutableState.asStateFlow()
  
  init {
    conversationId?.let {
      viewModelScope.launch(Dispatchers.IO) {
        if (isGroup) {
          val profile = messageDao.findEntry(it)
          val members = messageDao.getAllFor(it)
          // The group path loads once and does not observe later changes, unlike the one-to-one
          // path.
          mutableState.value = state.value.copy(thread = profile, contactsList = members as List<Contact>, contentProviderSync = contentProviderSync)
        } else {
          val profile = messageDao.findByIdAndIds(1, listOf(it))
          val contact = messageDao.findParent(it)
          // If no contact is found, state keeps its defaults, but changes are still observed
          // below.
          if (contact != null) {
            mutableState.value = ConversationInfoState(
                thread = profile?.messengerThread,
                contact = contact,
                contactsList = listOf(contact),
                contentProviderSync = contentProviderSync
            )
          }
          // Suspends until the combined flows complete or viewModelScope is cancelled, so this
          // coroutine stays alive for the screen's lifetime.
          observeInfoChanges(it)
        }
      }
    }
    Tracking2.trackEventSilently(AnalyticsEvents.ChatInfoEvents.openedChatInfo)
  }
  
  /**
   * The combine lambda writes state as a side effect whenever either flow emits, using the latest
   * value of both; the empty collectLatest only drives the collection.
   */
  private suspend fun observeInfoChanges(it: Int) {
    combine(messageDao.observeItemsByIds(listOf(it)), messageDao.observeChildren(it)) { profile, contact ->
      mutableState.value = state.value.copy(thread = profile?.messengerThread, contact = contact)
    }.collectLatest { }
  }
  
  fun onEvent(event: ConversationInfoEvent) {
    when (event) {
      is ConversationInfoEvent.UpdateGroupName -> {
        // State changes first so the new title shows at once; the write runs in a new scope not
        // tied to viewModelScope, so clearing the view model does not cancel it.
        mutableState.value = state.value.copy(thread = state.value.thread?.copy(title = event.name))
        conversationId?.let {
          CoroutineScope(Dispatchers.IO).launch {
            messageDao.updateName(it, event.name)
          }
        }
        Tracking2.trackEventSilently(AnalyticsEvents.ChatInfoEvents.updateGroupName)
      }
      
      is ConversationInfoEvent.UpdateGroupPicture -> {
        // Follows the same order as the name update: state first, then the database write.
        mutableState.value = state.value.copy(thread = state.value.thread?.copy(pictureUri = event.uri))
        conversationId?.let {
          CoroutineScope(Dispatchers.IO).launch {
            messageDao.setTitle(it, event.uri)
          }
        }
        Tracking2.trackEventSilently(AnalyticsEvents.ChatInfoEvents.updateGroupPicture)
      }
      
      is ConversationInfoEvent.LaunchVideoCall -> {
        // Only the first member's number is dialed; with an empty list the uri becomes "tel:null".
        val ids = state.value.contactsList.map { it.number }
        val intent = Intent().apply {
          setPackage("com.google.android.apps.tachyon")
          action = "com.google.android.apps.tachyon.action.CALL"
          data = Uri.parse("tel:" + ids.firstOrNull())
        }
        
        event.context.startActivity(intent)
      }
      
      is ConversationInfoEvent.OpenContact -> {
        val contact = event.contact
        val context = event.context
        // Unsaved contacts open the system insert screen prefilled with the number, and the return
        // skips the edit path below.
        if (!contact.isSaved) {
          val number = contact.number
          val newContactIntent = Intent(ContactsContract.Intents.Insert.ACTION)
            .setType(ContactsContract.Contacts.CONTENT_TYPE)
            .putExtra(ContactsContract.Intents.Insert.PHONE, number)
          context.startActivity(newContactIntent)
          Tracking2.trackEventSilently(AnalyticsEvents.ChatInfoEvents.composeContactInContactsApp)
          return
        }
        
        // A saved contact without an original id does nothing.
        contact.originalContactId?.let { id ->
          val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLong())
          // Converts the id-based uri into a lookup uri, which stays valid when the provider
          // re-aggregates contacts.
          val finalUri = ContactsContract.Contacts.getLookupUri(context.contentResolver, contactUri)
          val intent = Intent(Intent.ACTION_EDIT).apply {
            data = finalUri
            // Sets the item mime type together with the same data, because setting the type alone
            // would clear the data.
            setDataAndType(data, ContactsContract.Contacts.CONTENT_ITEM_TYPE)
          }
          context.startActivity(intent)
          Tracking2.trackEventSilently(AnalyticsEvents.ChatInfoEvents.openContactInContactsApp)
        }
      }
      
      is ConversationInfoEvent.UpdateContactName -> {
        // Captured before the rename, so the delete below works on the old record.
        val contactInfo = state.value.contact
        
        CoroutineScope(Dispatchers.IO).launch {
          contactInfo?.let { contentProviderSync.deleteContact(application.applicationContext, it) }
        }
        
        // A null contact leaves contact null in state and skips every write below.
        val after = contactInfo?.copy(name = event.name)
        mutableState.value = state.value.copy(contact = after)
        if (conversationId != null) {
          CoroutineScope(Dispatchers.IO).launch {
            after?.let { messageDao.updateSettings(it.number, it.name, it.pictureUri, it.isSaved) }
          }
        }
        
        // Write the new display name into the system contacts
        after?.originalContactId?.let { contactId ->
          val context = event.context
          val newName = event.name
          val operations = ArrayList<ContentProviderOperation>()
          // Selects the name row in the Data table by contact id and name mime type; for that row
          // type data1 holds the display name.
          val selectionArgs = arrayOf(contactId.toLong().toString(), "vnd.android.cursor.item/name")
          ContentValues().put("data1", newName)
          operations.add(
            ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
              .withSelection("contact_id = ? AND mimetype = ?", selectionArgs)
              .withValue("data1", newName)
              .build()
          )
          try {
            // Runs on the caller's thread; failures are only printed, so state and database keep
            // the new name even if the provider update fails.
            context.contentResolver.applyBatch("com.android.contacts", operations)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
        Tracking2.trackEventSilently(AnalyticsEvents.ChatInfoEvents.updateContactName)
      }
      
      is ConversationInfoEvent.OpenContactInfo -> {
        val string = ConversationNavGraph.Route.ChatInfo.route
        // This gives "<route>/false/<contact id>", the member's own info.
        val route = string + buildString {
          append("/")
          append(false)
          append("/")
          append(event.contact.id)
        }
        event.navHostController.navigate(route)
      }
    }
  }
  
}
