package app.media.gif2

import Y2.s0_2
import app.messages.model.Contact
import kotlinx.coroutines.flow.Flow
import launcher.RecentContactThread
import t0.n0_2
import v1.E_2

/**
 * Read-only snapshot of the contact screen; the view model replaces it whole through copy on every
 * change.
 */
data class ContactState(
  val contactPageItems: Flow<s0_2<Contact>>,
  val recentContactsAndGroups: n0_2<List<RecentContactThread>>,
  val searchText: n0_2<E_2>,
  val keyboardOnCounter: n0_2<Int>,
  val keyboardOffCounter: n0_2<Int>,
  val dismissCounter: n0_2<Int>
)
