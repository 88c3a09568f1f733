/*
 * Holds the contact picker's screen state: a paged contact stream, recent threads, the search
 * field, and integer counters that are raised to signal keyboard show, keyboard hide and
 * dismissal.
 */
package app.media.gif2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.PagingData
import app.messages.model.Contact
import kotlinx.coroutines.flow.Flow
import launcher.RecentContactThread

data class ContactState(
  val contactPageItems: Flow<PagingData<Contact>>,
  val recentContactsAndGroups: MutableState<List<RecentContactThread>>,
  val searchText: MutableState<TextFieldValue>,
  val keyboardOnCounter: MutableState<Int>,
  val keyboardOffCounter: MutableState<Int>,
  val dismissCounter: MutableState<Int>
)
