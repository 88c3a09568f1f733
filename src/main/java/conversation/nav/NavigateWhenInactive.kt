package conversation.nav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.main.ActivityState
import app.navigation.MainNavGraph
import kotlinx.coroutines.CoroutineScope

class NavigateWhenInactive(
    private val navController: NavHostController,
    private val state: State<ActivityState>,
) : suspend CoroutineScope.() -> Unit {

    /**
     * Navigates to Home only when the state is INACTIVE; any other value leaves navigation
     * untouched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value == ActivityState.INACTIVE) {
            navController.navigate(MainNavGraph.Route.Home.route, NavigateLambda(navController))
        }
    }

    private class NavigateLambda(
        private val navController: NavHostController,
    ) : (NavOptionsBuilder) -> Unit {

        override fun invoke(builder: NavOptionsBuilder) {
            // Popping inclusively up to the graph id clears the whole stack, leaving Home as its
            // only entry.
            builder.popUpTo(navController.graph.id, PopUpToInclusive)
        }
    }
}
