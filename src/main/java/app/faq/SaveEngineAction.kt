/*
 * Click handler, usable as a plain () -> Unit, that selects one engine: it writes shared Compose
 * state, persists the choice, then logs an analytics event.
 */
package app.faq

import android.content.Context
import androidx.compose.runtime.MutableState
import app.analytics.AppKitEventLogger

class SaveEngineAction(
    private val selectedState: MutableState<SearchEngine>,
    private val engine: SearchEngine,
    private val prefs: SearchEnginePreferences,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        selectedState.value = engine
        prefs.save(context, engine)

        AppKitEventLogger.logClick(
            "appkit_se_preferences_updated",
            params = hashMapOf(Pair("se_selected", engine.value))
        )

    }
}
