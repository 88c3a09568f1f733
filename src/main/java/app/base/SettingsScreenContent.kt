/*
 * Picks what to compose from an item code: 0 shows the AppSettingsActivity's settings screen with
 * the up action. Any other code shows NumberButton with a string and a search handler. Casts throw
 * if the arguments don't match the branch.
 */
package app.base

import androidx.compose.runtime.Composable
import com.pelnevan.sms.settings.AppSettingsActivity
import com.pelnevan.sms.settings.NavigateUpAction
import app.chat.NumberButton
import app.chat.screens.SearchSubmitHandler

@Composable
internal fun SettingsScreenContent(item: Int,collectedState: Any,onTrigger: Any){
    when(item){
        0-> (collectedState as AppSettingsActivity).SettingsScreen(onTrigger as NavigateUpAction)
      else -> NumberButton.show((collectedState as String), onTrigger as SearchSubmitHandler)
    }
}
