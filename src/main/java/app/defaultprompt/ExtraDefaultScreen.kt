/*
 * Shows a default-launcher prompt over the activity when a check says it should appear. On each
 * ON_START the check reads the walkthrough-seen preference and the current home app, and may set a
 * shared visibility flag. While that flag is true, the composable renders the prompt and passes
 * the same flag to the prompt content.
 */
package app.defaultprompt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore
import app.main.observeLifecycleEvent
import app.walkthrough.ThemedContent
import com.pelnevan.sms.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ExtraDefaultScreen {

    @Composable
    fun MainActivity.showDefaultPrompt(preferencesDataStore: PreferencesDataStore) {
        val htDefaultShow = remember { mutableStateOf(false) }
        // The state starts as false until the data store emits, so a check that runs before the
        // first emission does not show the prompt.
        val isWalkthroughSeen: State<Boolean?> = preferencesDataStore.observeKey(
            PreferenceKeys.isWalkthroughSeen
        ).collectAsState(false)

        observeLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                CoroutineScope(Dispatchers.Main).launch {
                    HomeDefaultPromptCheck(
                        activity = this@showDefaultPrompt,
                        promptShown = htDefaultShow,
                        defaultHomeState = isWalkthroughSeen
                    ).check()
                }
            }
        }

        if (htDefaultShow.value) {
            ThemedContent(false, false) {
                defaultLauncherContent(
                    htDefaultShow
                )
            }
        }
    }
}
