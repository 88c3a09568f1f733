/*
 * Adds one lazy-list row per contact to the given scope. It passes the list's size as the count,
 * null for keys so rows are identified by position, and MessageItemLookup for content types.
 * MessageItemContent draws each row for its index.
 */
package app.chat.screens

import androidx.navigation.NavHostController
import app.messages.model.Contact
import conversation.nav.ViewModelEventRef
import androidx.compose.foundation.lazy.LazyListScope

class MessagesListContent(

    private val items: List<Contact>,

    private val dispatch: ViewModelEventRef,

    private val navController: NavHostController

) : (LazyListScope) -> Unit {

    override fun invoke(

        listScope: LazyListScope

    ) {

        val size = items.size

        val keyFactory = size

        val typeFactory = MessageItemLookup(items)

        listScope.items(

            keyFactory,

            null,

            typeFactory

        ) { index ->

            MessageItemContent(

                items,

                dispatch,

                navController

            ).run {

                invoke(index)

            }

        }

    }

}
