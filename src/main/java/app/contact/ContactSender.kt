package app.contact

import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.media.gif2.ContactViewModel
import app.media.sheet.ContactShareSheet
import gif.search.ContactAction

/**
 * The user menu's share sheet for a picked GIF: each new request (a higher showCounter) opens
 * ContactShareSheet for uri. onNewChat (open uri in a new chat) is not called: the sheet has no
 * new-chat entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showContactSender(showCounter: Int, uri: Uri?, onNewChat: (Uri) -> Unit, source: String) {
    val contactViewModel = hiltViewModel<ContactViewModel>()
    val contactState = contactViewModel.uiState.collectAsState().value
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    LaunchedEffect(Unit) { contactViewModel.onEvent(ContactAction.GetRecentContactsAndGroups) }
    ContactShareSheet(
        sheetState, showCounter, uri, contactState.recentContactsAndGroups.value,
        contactState.contactPageItems.collectAsLazyPagingItems(), contactState.searchText,
        contactViewModel::onEvent, {}, source
    )
}
