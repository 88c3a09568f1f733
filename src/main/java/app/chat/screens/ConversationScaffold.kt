/*
 * Builds the recent-contacts screen: a full-size scaffold with a back-button top bar and a body
 * that lists state.recentContacts through ConversationScaffoldContent. The list state is
 * remembered here and handed down, and every action the rows raise goes to the given dispatcher.
 */
package app.chat.screens

import androidx.navigation.NavHostController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef
import theme.ScreenBackground

class ConversationScaffold {

    @Composable
    fun Content(
        state: ChatState,
        dispatch: ViewModelEventRef,
        navController: NavHostController
    ) {

        // Remembered across recompositions, so the list keeps its scroll position while the helper
        // classes below are rebuilt.
        val listScope = rememberLazyListState()

        Scaffold(

            modifier = Modifier.fillMaxSize()
                .background(ScreenBackground, RectangleShape),

            topBar = {

                AdBannerLambda(
                    navController = navController,
                    flags = 2
                ).invoke()
            }

        ) { paddingValues ->

            ConversationScaffoldContent(
                listScope,
                state.recentContacts,
                dispatch,
                navController
            ).invoke(paddingValues)
        }
    }
}

/** Top bar of the recent contacts screen: its title and a back button. */
class AdBannerLambda(
    private val navController: NavHostController,
    private val flags: Int,
) {
    /**
     * The opt-in is needed because Material3's TopAppBar is marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The title and back icon come from shared lambdas. Tapping the icon pops one entry off
        // the navigation back stack.
        TopAppBar(
            title = RecentContactsComposables.recentContactsLambda,
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }, content = RecentContactsComposables.backIconLambda)
            },
        )
    }
}
