/*
 * Serves as a one-argument callback whose behavior depends on the constructor used. The click form
 * logs an event, launches the suspend action through OptionalActionJob, then runs the plain action
 * at once without waiting for it. The text form stores each TextFieldValue, mirrors its text into
 * target and calls callback only when that text changes.
 */
package app.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.AppKitEventLogger as EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QueryUpdateHandler : (Any?) -> Unit {

    private var target: MutableState<String>? = null
    private var callback: ((String) -> Unit)? = null
    private var launchAction: (suspend () -> Unit)? = null
    private var scope: CoroutineScope? = null
    private var action: (() -> Unit)? = null
    private var searchText: MutableState<TextFieldValue>? = null
    /**
     * Set to 0 by the click constructor and 1 by the text constructor.
     */
    private var kind: Int = 0
    constructor(scope: CoroutineScope, action: (() -> Unit)?, callback: suspend () -> Unit) {
        this.kind = 0
        this.scope = scope
        this.action = action
        this.launchAction = callback
    }

     constructor(callback: (String) -> Unit, searchText: MutableState<TextFieldValue>, target: MutableState<String>) {
        this.kind = 1
        this.callback = callback
        this.searchText = searchText
        this.target = target
    }

    override fun invoke(p1: Any?) {
        if (this.kind == 0) {
            EventLogger.logClick(
                "appkit_app_drawer_default_nag_popup_dialog_clicked_secondary_action"
            )
            scope?.launch {
                launchAction?.let { OptionalActionJob(it).run() }
            }
            action?.invoke()
            return
        }
        // The text form requires a TextFieldValue argument; anything else makes this cast throw.
        val searchTextValue = p1 as TextFieldValue
        this.searchText?.value = searchTextValue
        val target = this.target ?: return
        // Example: target "ab" and a new value "ab" with a moved cursor updates searchText but
        // skips callback.
        val unchanged = target.value == searchTextValue.annotatedString.text
        target.value = searchTextValue.annotatedString.text
        if (!unchanged) {
            callback?.invoke(searchTextValue.annotatedString.text)
        }
    }
}
