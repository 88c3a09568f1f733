package app.media.gif2

import C.p_2
import Y2.Q_2
import Y2.j_2
import Y2.p0_2
import Y2.q0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation.action.ContactPagingSource
import app.data.dao.ItemDao
import attachment.AttachmentBuilder
import gif.search.ContactAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import t0.t0_2
import tracking.AnalyticsEvents
import tracking.TrackingApi
import v1.E_2

internal class ContactViewModel(
  private val dao: ItemDao
): ViewModel() {
  private val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
  // A new paged contact source is built for every search query.
  private val contactsFlow = searchQuery.flatMapLatest { searchQuery ->
    val config = q0_2(20, true, 20)
    val pager = Q_2(p0_2({ ContactPagingSource(dao, searchQuery) }, null), config)
    j_2.a(pager.e, viewModelScope)
  }
  private val mutableUiState = MutableStateFlow(
    ContactState(
      contactPageItems = contactsFlow,
      recentContactsAndGroups = p_2.A(emptyList()),
      searchText = p_2.A(E_2("", W0.c.a(0, 0), 4)),
      keyboardOnCounter = t0_2(0),
      keyboardOffCounter = t0_2(0),
      dismissCounter = t0_2(0)
    )
  )
  /**
   * Keeps the upstream active until 2 ms after the last subscriber leaves, and starts from the
   * current state.
   */
  val uiState = mutableUiState.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(2),
    initialValue = mutableUiState.value
  )
  fun onEvent(event: ContactAction) {
    when (event) {
      is ContactAction.SearchContact -> {
        // UpdateSearchText sets the same query again; StateFlow drops the equal value, so the
        // pager is rebuilt once.
        searchQuery.value = event.query
        onEvent(ContactAction.UpdateSearchText(event.query))
        // An empty query bumps the keyboard-on counter, and any other query bumps the keyboard-off
        // counter.
        if (event.query == "") {
          onEvent(ContactAction.KeyboardOn(true))
        } else {
          onEvent(ContactAction.KeyboardOn(false))
        }
      }
      is ContactAction.KeyboardOn -> {
        if (event.status) {
          // A counter always changes here, so two identical requests in a row still produce
          // distinct states.
          val nextValue = mutableUiState.value.keyboardOnCounter.value + 1
          mutableUiState.value =
            mutableUiState.value.copy(
              keyboardOnCounter = t0_2(nextValue)
            )
        } else {
          val nextValue = mutableUiState.value.keyboardOffCounter.value + 1
          mutableUiState.value =
            mutableUiState.value.copy(
              keyboardOffCounter = t0_2(nextValue)
            )
        }
      }
      is ContactAction.UpdateSearchText -> {
        searchQuery.value = event.query
        mutableUiState.value =
          mutableUiState.value.copy(
            searchText = p_2.A(
              E_2(
                event.query,
                W0.c.a(event.query.length, event.query.length),
                4
              )
            )
          )
      }
      is ContactAction.AttachContact -> {
        val attachment = AttachmentBuilder(event.contact)
        // The dismiss counter is bumped only after onAttach returns; if it throws, the state is
        // left unchanged.
        event.onAttach(attachment)
        val nextValue = mutableUiState.value.dismissCounter.value + 1
        mutableUiState.value =
          mutableUiState.value.copy(
            dismissCounter = t0_2(nextValue)
          )
      }

      ContactAction.GetRecentContactsAndGroups -> {
        // Loads recent contacts off the main thread; failures are only reported to tracking.
        viewModelScope.launch {
          withContext(Dispatchers.IO) {
            try {
              // Waits 1.5 s before querying the DAO, on the IO dispatcher.
              delay(1500)
              val contactsAndGroups = dao.getAll()
              mutableUiState.value =
                mutableUiState.value.copy(
                  recentContactsAndGroups = p_2.A(contactsAndGroups)
                )
            } catch (e: Exception) {
              // Only the event name is reported; the exception itself is not added to the data
              // map.
              val data = HashMap<String, String?>()
              val event = AnalyticsEvents.exceptionFactory("recent_contacts_and_groups", data)
              TrackingApi.trackEvent(event, false)
            }
          }
        }
      }
      ContactAction.Reset -> {
        // Clearing the query rebuilds the pager through flatMapLatest; contactPageItems keeps the
        // same flow and is not reset.
        searchQuery.value = ""
        mutableUiState.value =
          mutableUiState.value.copy(
            recentContactsAndGroups = p_2.A(emptyList()),
            searchText = p_2.A(E_2("", W0.c.a(0, 0), 4)),
            keyboardOnCounter = t0_2(0),
            keyboardOffCounter = t0_2(0),
            dismissCounter = t0_2(0)
          )
      }
    }
  }
}
