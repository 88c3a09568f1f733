package app.chat.screens

import app.conversation.action.ChatEvent
import conversation.nav.ChatRoute
import conversation.nav.EventHandlerRef
import kotlin.jvm.internal.Lambda

class SearchSubmitHandler(
    val onSubmit: EventHandlerRef,
    val navController: W2.F_2,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The number is sent as SelectNumber before navigating, so the event goes out before the CHAT
     * route opens.
     */
    override fun invoke(p1: Any?) {
        val query = p1 as String
        onSubmit.invoke(ChatEvent.SelectNumber(query))
        val route = ChatRoute.Graph.Screen.CHAT.route
        W2.k_2.n(navController, route, null, 6)
    }
}
