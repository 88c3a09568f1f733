/*
 * Opens the custom media player. It first dispatches UpdateState with an unchanged copy of the
 * state. It then builds a route from the player's base route and the media's uri, type, time and
 * contactId, joined by slashes, and navigates to it.
 */
package app.chat.screens

import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import app.conversation.action.ChatAction.CustomMediaData
import conversation.nav.ConversationNavGraph
import conversation.nav.ViewModelEventRef
import androidx.navigation.NavHostController

class ShareLinkAction(
    private val onAction: ViewModelEventRef,
    private val state: ChatState,
    private val onShare: NavHostController,
) : (CustomMediaData) -> Unit {
    override fun invoke(media: CustomMediaData) {
        onAction(ChatAction.UpdateState(state.copy()))

        // For example, base route R with uri u, type t, time 5 and contactId 7 gives "R/u/t/5/7".
        // Each value is appended through its string form, with no further encoding.
        val builder = StringBuilder()
            .append(ConversationNavGraph.Route.CustomMediaPlayer.route)
            .append("/")
        builder.append(media.uri)
        builder.append("/")
        builder.append(media.type)
        builder.append("/")
        builder.append(media.time)
        builder.append("/")
        builder.append(media.contactId)
        val route = builder.toString()
        onShare.navigate(route)
    }
}
