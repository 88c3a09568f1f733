package app.dialog

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.navigation.HomePressHandler
import app.screen.AppScreen

/**
 * While composed, the next home button press on [screen] runs [onHome] instead of the default.
 */
@Composable
fun ScreenGestureHandler(screen: AppScreen, activity: Activity, key: Any?, onHome: () -> Unit) {
    DisposableEffect(screen, activity, key) {
        HomePressHandler.onHomePress = onHome
        onDispose {
            if (HomePressHandler.onHomePress === onHome) HomePressHandler.onHomePress = null
        }
    }
}
