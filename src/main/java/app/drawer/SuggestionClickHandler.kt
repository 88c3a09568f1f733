/*
 * Handles either a tapped web suggestion or the start of a mouse text selection, chosen by kind.
 * Kind 0 logs the click with the preferred engine and opens the suggestion in that engine. The
 * other kind forwards a pointer press to a MouseSelectionObserver.
 */
package app.drawer

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.EventLogger
import app.pointer.PointerInputChange
import app.runtime.MutableState
import app.faq.SearchEngine
import app.selection.MouseSelectionObserver
import app.selection.SelectionAdjustment
import app.websearch.WebSearchLauncher
import kotlin.jvm.internal.Ref

class SuggestionClickHandler(
    val engine: Any,
    val context: Any,
    val state: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val suggestionText = p1 as String
                val activity = context as Context
                val currentState = state as MutableState<*>
                val passthrough = (currentState.value as SearchEngine).value
                val searchParams = mapOf("sePref" to passthrough)
                EventLogger.logClick(
                    eventName = "appkit_app_drawer_search_overlay_web_suggestion_clicked",
                    searchParams = searchParams,
                )
                // Any exception in this block leads to the system web search below. That includes
                // the NoWhenBranchMatchedException thrown for any engine other than the three
                // handled.
                try {
                    when (currentState.value as SearchEngine) {
                        SearchEngine.GOOGLE, SearchEngine.DUCKDUCKGO -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The engine's url is used as a prefix, with the suggestion text
                            // appended directly.
                            intent.data = Uri.parse("${(currentState.value as SearchEngine).url}$suggestionText")
                            activity.startActivity(intent)
                        }
                        SearchEngine.YAHOO -> {
                            WebSearchLauncher.launch(activity, (engine as AppDrawerStates).suggestionPlacementId, suggestionText, "app_drawer")
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: java.lang.Exception) {
                    // Fall back to the system web search
                    val intent = Intent(Intent.ACTION_WEB_SEARCH)
                    // A failure to start this fallback activity propagates to the caller.
                    intent.putExtra("query", suggestionText)
                    activity.startActivity(intent)
                }
                return Unit
            }
            else -> {
                val doubleTap = p1 as PointerInputChange
                val position = doubleTap.position
                val t = context as SelectionAdjustment
                val consumed = (engine as MouseSelectionObserver).onStart(position, t)
                // The change is consumed and the shared BooleanRef set to true only when onStart
                // accepts the press. Otherwise both are left as they were.
                if (consumed) {
                    doubleTap.consume()
                    (state as Ref.BooleanRef).element = true
                }
                return Unit
            }
        }
    }
}
