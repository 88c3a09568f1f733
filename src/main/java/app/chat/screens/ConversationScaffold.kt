package app.chat.screens

import androidx.navigation.NavHostController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.conversation.action.ChatState
import app.main.AdBannerLambda
import conversation.nav.ViewModelEventRef
import theme.ScreenBackground

/**
 * Screen listing state.recentContacts. Tapping a row selects that contact and opens the chat
 * route.
 */
class ConversationScaffold {

    @Composable
    fun Content(
        state: ChatState,
        dispatch: ViewModelEventRef,
        navController: NavHostController
    ) {

        // The list state is remembered here, above the content, so scrolling survives
        // recompositions of the list body.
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
