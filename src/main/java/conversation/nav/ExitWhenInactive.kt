/*
 * Suspend block for LaunchedEffect that pops the back stack when the observed activation state is
 * INACTIVE and does nothing otherwise; the scope argument is unused.
 */
package conversation.nav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.main.ActivationState
import kotlinx.coroutines.CoroutineScope

class ExitWhenInactive(
    private val navController: NavHostController,
    private val state: State<ActivationState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value == ActivationState.INACTIVE) {
            navController.popBackStack()
        }
    }
}
