/*
 * Runs a contact picker that pages contacts filtered by a search query and loads recent contact
 * threads. Every action goes through onEvent. Most actions replace the whole ContactState held in
 * mutableUiState with a copy carrying fresh MutableState objects. The UI reads that state through
 * uiState. The search query lives in its own flow, and each new value of it rebuilds the contact
 * pager.
 */
package app.media.gif2

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.conversation.action.ContactPagingSource
import app.data.dao.ItemDao
import attachment.ContactAttachment
import gif.search.ContactAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.RecentContactThread
import tracking.AnalyticsEvents
import tracking.TrackingApi

class ContactViewModel(
  private val dao: ItemDao
): ViewModel() {
  private val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
  // A new paged contact source is built for every search query.
  private val contactsFlow = searchQuery.flatMapLatest { searchQuery ->
    val config = PagingConfig(pageSize = 20, enablePlaceholders = true, initialLoadSize = 20)
    val pager = Pager(config, null) { ContactPagingSource(dao, searchQuery) }
    // cachedIn keeps loaded pages in viewModelScope, so a new collector of the same query's flow
    // reuses them and nothing is reloaded.
    pager.flow.cachedIn(viewModelScope)
  }
  /**
   * Each update wraps changed fields in new MutableState instances. MutableState compares by
   * reference, so the copied ContactState is unequal to the old one and the StateFlow emits it.
   */
  private val mutableUiState = MutableStateFlow(
    ContactState(
      contactPageItems = contactsFlow,
      recentContactsAndGroups = mutableStateOf(emptyList()),
      searchText = mutableStateOf(TextFieldValue("", TextRange(0, 0))),
      keyboardOnCounter = mutableIntStateOf(0),
      keyboardOffCounter = mutableIntStateOf(0),
      dismissCounter = mutableIntStateOf(0)
    )
  )
  /**
   * The upstream is shared only while collected and stops 2 ms after the last subscriber leaves.
   */
  val uiState = mutableUiState.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(2),
    initialValue = mutableUiState.value
  )
  fun onEvent(event: ContactAction) {
    when (event) {
      is ContactAction.SearchContact -> {
        searchQuery.value = event.query
        // Mirrors the query into the text field with the cursor at its end.
        onEvent(ContactAction.UpdateSearchText(event.query))
        // Clearing the search raises keyboardOnCounter, and any non-empty query raises
        // keyboardOffCounter.
        if (event.query == "") {
          onEvent(ContactAction.KeyboardOn(true))
        } else {
          onEvent(ContactAction.KeyboardOn(false))
        }
      }
      is ContactAction.KeyboardOn -> {
        if (event.status) {
          // Counters only grow, so every request gives a new value the UI can react to, for
          // example 3 becomes 4.
          val nextValue = mutableUiState.value.keyboardOnCounter.value + 1
          mutableUiState.value =
            mutableUiState.value.copy(
              keyboardOnCounter = mutableIntStateOf(nextValue)
            )
        } else {
          val nextValue = mutableUiState.value.keyboardOffCounter.value + 1
          mutableUiState.value =
            mutableUiState.value.copy(
              keyboardOffCounter = mutableIntStateOf(nextValue)
            )
        }
      }
      is ContactAction.UpdateSearchText -> {
        searchQuery.value = event.query
        mutableUiState.value =
          mutableUiState.value.copy(
            searchText = mutableStateOf(
              TextFieldValue(
                event.query,
                TextRange(event.query.length, event.query.length)
              )
            )
          )
      }
      is ContactAction.AttachContact -> {
        val attachment = ContactAttachment(event.contact)
        // The caller receives the attachment before dismissCounter rises to close the picker.
        event.onAttach(attachment)
        val nextValue = mutableUiState.value.dismissCounter.value + 1
        mutableUiState.value =
          mutableUiState.value.copy(
            dismissCounter = mutableIntStateOf(nextValue)
          )
      }

      ContactAction.GetRecentContactsAndGroups -> {
        // Loads recent contacts off the main thread; failures are only reported to tracking.
        viewModelScope.launch {
          withContext(Dispatchers.IO) {
            try {
              // The recent list is read only after a 1500 ms wait, on the IO dispatcher.
              delay(1500)
              val contactsAndGroups = dao.getAll() as List<RecentContactThread>
              mutableUiState.value =
                mutableUiState.value.copy(
                  recentContactsAndGroups = mutableStateOf(contactsAndGroups)
                )
            } catch (e: Exception) {
              val data = HashMap<String, String?>()
              val event = AnalyticsEvents.exceptionFactory("recent_contacts_and_groups", data)
              TrackingApi.trackEvent(event, false)
            }
          }
        }
      }
      ContactAction.Reset -> {
        // Setting an empty query makes contactsFlow rebuild an unfiltered pager, while
        // contactPageItems itself is kept.
        searchQuery.value = ""
        mutableUiState.value =
          mutableUiState.value.copy(
            recentContactsAndGroups = mutableStateOf(emptyList()),
            searchText = mutableStateOf(TextFieldValue("", TextRange(0, 0))),
            keyboardOnCounter = mutableIntStateOf(0),
            keyboardOffCounter = mutableIntStateOf(0),
            dismissCounter = mutableIntStateOf(0)
          )
      }
    }
  }
}
