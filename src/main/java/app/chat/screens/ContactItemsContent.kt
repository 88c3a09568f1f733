package app.chat.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import app.chat.ContactItem
import conversation.nav.ViewModelEventRef
import app.messages.model.Contact

/**
 * Renders a single contact item of the paged contact list.
 * [letterIndex] maps a lowercase first letter to the index of the first contact with that letter.
 */
class ContactItemsContent(
    private val contacts: LazyPagingItems<Contact>,
    private val letterIndex: LinkedHashMap<Char?, Int>,
    private val navigate: ViewModelEventRef,
    private val navController: NavHostController
) {

    /**
     * Renders the contact at [index], if it is loaded.
     * @param scope item scope of the lazy list
     * @param index Index of contact in list
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Items not yet loaded by paging come back null and render nothing.
        val contact = contacts[index] ?: return
        Box(modifier = with(scope) { Modifier.animateItem() }) {
            val displayName = contact.name
            val firstLetter = displayName?.firstOrNull()?.lowercaseChar()
            // Names are matched by lowercase first letter. A null or empty name looks up the null
            // key.
            val contactIndex = letterIndex[firstLetter]

            // Only the first contact for a letter is flagged. For example, letterIndex['a'] = 3
            // flags index 3 but not 4.
            ContactItem(
                contact,
                isFirst = contactIndex != null && contactIndex == index,
                onClick = ContactClickAction(
                    navigate = navigate,
                    contact = contact,
                    navController = navController
                )
            )
        }
    }
}
