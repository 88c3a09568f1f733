package app.chat.screens

import app.messages.model.Contact
import conversation.nav.EventHandlerRef2
import navigation.HostController
import androidx.compose.foundation.lazy.LazyListScope

class MessagesListContent(

    private val items: List<Contact>,

    private val dispatch: EventHandlerRef2,

    private val navController: HostController

) : (LazyListScope) -> Unit {

    override fun invoke(

        listScope: LazyListScope

    ) {

        val size = items.size

        val keyFactory = size

        val typeFactory = MessageItemLookup(items)

        // No key is given, so rows are identified by position. MessageItemLookup supplies the
        // content type for each index.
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
