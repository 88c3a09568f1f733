/*
 * Persists the chosen search engine as its label under one key in a private SharedPreferences file
 * and reads it back, falling back to YAHOO; it also holds observable bug report email state.
 */
package app.faq

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit

class SearchEnginePreferences(bugReportEmail: String = "") {

    /**
     * Compose state seeded from the constructor argument, so readers recompose when it changes.
     */
    val bugReportEmail: MutableState<String> = mutableStateOf(bugReportEmail)

    fun save(context: Context, engine: SearchEngine) {
        val prefs = context.getSharedPreferences(".prefs", Context.MODE_PRIVATE)
        prefs.edit { putString("se_pref", engine.value) }
    }

    fun getSavedEngine(context: Context): SearchEngine {
        val prefs = context.getSharedPreferences(".prefs", Context.MODE_PRIVATE)
        val value = prefs.getString("se_pref", "") ?: ""
        // A missing key reads as the default and, like any unrecognised label, resolves to YAHOO.
        return when (value) {
            "Google" -> SearchEngine.GOOGLE
            "DuckDuckGo" -> SearchEngine.DUCKDUCKGO
            "Yahoo" -> SearchEngine.YAHOO
            else -> SearchEngine.YAHOO
        }
    }

    /** The settings list shows the saved engine as its search entry's option. */
    fun getDisplayOption(context: Context): SearchEngine = getSavedEngine(context)

    companion object {
        /**
         * Whether an engine was ever saved: the key holds a non-empty label.
         */
        fun hasSavedEngine(context: Context): Boolean {
            val prefs = context.getSharedPreferences(".prefs", Context.MODE_PRIVATE)
            // Unlike getSavedEngine, this tells a stored YAHOO apart from nothing stored at all.
            return !prefs.getString("se_pref", "").isNullOrEmpty()
        }
    }
}
