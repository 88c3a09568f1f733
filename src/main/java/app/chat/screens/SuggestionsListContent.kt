/*
 * Fills the suggestions list with one leading row, then one row per paged contact. The leading row
 * is a number suggestion when the recipient text is all digits and not blank, and a spacer
 * otherwise. ContactItemsContent draws each contact row with the shared paged items, lookup and
 * dispatcher.
 */
package app.chat.screens

import androidx.navigation.NavHostController
import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListScope
import app.conversation.action.ChatState
import app.messages.model.Contact
import androidx.paging.compose.itemKey
import conversation.nav.ViewModelEventRef
import androidx.paging.compose.LazyPagingItems
import java.util.LinkedHashMap

class SuggestionsListContent(

    private val state: ChatState,

    private val suggestions: LazyPagingItems<Contact>,

    private val onAction: ViewModelEventRef,

    private val navController: NavHostController,

    private val cache: LinkedHashMap<Char?, Int>

) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {

        // TextUtils.isDigitsOnly returns true for an empty string, so the blank check below is
        // needed: "" gives a spacer, "5551234" gives the number row and "Ann" gives a spacer.
        val isDigits = TextUtils.isDigitsOnly(state.recipientText)

        // A typed phone number gets its own suggestion row
        if (isDigits &&

            !state.recipientText.isBlank()

        ) {

            // The fixed key keeps this row's identity stable while the typed text changes.
            listScope.item(

                key = "number_suggestion"

            ) {

                GroupMembersSection(

                    state,
                    onAction,
                    navController

                )(this)

            }

        } else {

            listScope.item {

                ItemComposables.spacerComposable()

            }

        }

        // The row count follows the paged source's current itemCount, and keys come from
        // the contact's address.
        val keyFactory = suggestions.itemCount

        val typeFactory = suggestions.itemKey(SelectAddress)

        listScope.items(

            keyFactory,

            typeFactory

        ) { index ->

            ContactItemsContent(

                suggestions,
                cache,
                onAction,
                navController

            ).run {

                invoke(this@items, index)

            }

        }

    }

}
