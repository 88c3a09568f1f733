/*
 * Composes the contact-picking screen: it collects the paged contact suggestions, builds a lookup
 * from them and shows them under a contact-selection top bar, with ConversationContent as the
 * body. Back presses go to BackPressAction instead of the default handling. A pending refresh flag
 * in the state triggers one reload of the suggestions and is then cleared by dispatching an
 * updated copy of the state.
 */
package app.chat.screens

import androidx.navigation.NavHostController
import actions.BackPressAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import app.chat.SelectContactBar
import conversation.nav.ViewModelEventRef
import androidx.paging.compose.collectAsLazyPagingItems
import util.buildItemMap

class ConversationScreen {

    @Composable
    fun Content(
        state: ChatState,
        onAction: ViewModelEventRef,
        navController: NavHostController
    ) {

        val suggestions = state.totalContacts.collectAsLazyPagingItems()

        val listScope = rememberLazyListState()

        // Rebuilt from the current paged items on each composition and passed down to the row
        // content.
        val suggestionCache = buildItemMap(suggestions)

        // A pending refresh reloads the suggestions once and clears the flag
        if (state.refresh) {

            suggestions.refresh()

            // The flag is cleared through the dispatcher with a copy that differs only in refresh.
            // While the flag stays true, each recomposition would call refresh again.
            onAction(
                ChatAction.UpdateState(
                    state.copy(refresh = false)
                )
            )
        }

        BackHandler(
            onBack = BackPressAction(
                navController,
                3
            )
        )

        Scaffold(

            modifier = Modifier.fillMaxSize()
                .background(Color.White, RectangleShape),

            topBar = {

                SelectContactBar().content(
                    state,
                    onAction,
                    navController
                )
            }

        ) { paddingValues ->

            ConversationContent(
                listScope,
                state,
                suggestions,
                onAction,
                navController,
                suggestionCache
            ).invoke(paddingValues)
        }
    }
}
