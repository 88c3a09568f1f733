package actions

import androidx.navigation.NavHostController

/** Back press on a screen of the conversation graph: returns to the previous screen. */
class BackPressAction(
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
