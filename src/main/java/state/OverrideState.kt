package state

import androidx.compose.runtime.mutableStateOf
import app.faq.SearchEnginePreferences
import repository.MessagesRepository

/** Objects that, when set, the settings use in place of the composition locals. */
object OverrideState {
    val preferences = mutableStateOf<SearchEnginePreferences?>(null)
    val repository = mutableStateOf<MessagesRepository?>(null)
}
