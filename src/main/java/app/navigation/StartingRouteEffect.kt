package app.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/** Opens the starting route the activity was given (for example a chat from a notification). */
class StartingRouteEffect(
    private val navController: NavHostController,
    private val route: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.navigate(route)
    }
}
