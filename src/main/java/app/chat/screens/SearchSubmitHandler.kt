package app.chat.screens

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.conversation.action.ChatEvent
import conversation.nav.ChatRoute
import conversation.nav.ViewModelEventRef
import kotlin.jvm.internal.Lambda

class SearchSubmitHandler(
    val onSubmit: ViewModelEventRef,
    val navController: NavHostController,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The number is sent as SelectNumber before navigating, so the event goes out before the CHAT
     * route opens.
     */
    override fun invoke(p1: Any?) {
        val query = p1 as String
        onSubmit.invoke(ChatEvent.SelectNumber(query))
        val route = ChatRoute.Graph.Screen.CHAT.route
        navController.navigate(route)
    }
}
