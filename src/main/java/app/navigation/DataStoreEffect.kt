package app.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore

/**
 * While the nav host is composed, leaving the chat stores -1 as the current chat (as onPause does),
 * so notifications for that thread are shown again.
 */
class DataStoreEffect(
    private val navController: NavHostController,
    private val dataStore: PreferencesDataStore
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.route?.startsWith(Route.Chat.route) != true) {
                dataStore.setInt(PreferenceKeys.currentChat, -1)
            }
        }
        navController.addOnDestinationChangedListener(listener)
        return scope.onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
}
