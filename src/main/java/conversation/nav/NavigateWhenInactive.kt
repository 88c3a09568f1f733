package conversation.nav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.main.ActivationState
import conversation.nav.ConversationNavGraph.Route
import kotlinx.coroutines.CoroutineScope

class NavigateWhenInactive(
    private val navController: NavHostController,
    private val state: State<ActivationState>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Navigates to the chat route only when the state is INACTIVE; any other value leaves navigation
     * untouched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value == ActivationState.INACTIVE) {
            navController.navigate(Route.Chat.route, NavigateLambda(navController))
        }
    }

    private class NavigateLambda(
        private val navController: NavHostController,
    ) : (NavOptionsBuilder) -> Unit {

        override fun invoke(builder: NavOptionsBuilder) {
            // Popping inclusively up to the graph id clears the whole stack, leaving the chat route as its
            // only entry.
            builder.popUpTo(navController.graph.id, PopUpToInclusive)
        }
    }
}
