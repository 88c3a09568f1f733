/*
 * Sets the status bar to light appearance, meaning dark icons, when composed. It logs the
 * resulting flag. It returns a DisposableEffectHandler built from the controller and the code 2 as
 * the effect's cleanup.
 */
package app.base

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import app.drawer.DisposableEffectHandler as InsetsControllerDisposable
import kotlin.random.Random
import timber.log.Timber

@Composable
fun applyStatusBarStyle() {
    // A new key on every composition makes the effect run again each time
    val effectKey = Random.nextInt()

    val view = LocalView.current

    DisposableEffect(effectKey) {

        // The cast requires the view's context to be the Activity itself; a wrapping context would
        // throw ClassCastException.
        val window = (view.getContext() as Activity).window
        val controller = WindowInsetsControllerCompat(window, view)
        controller.isAppearanceLightStatusBars = true
        Timber.i("controller.isAppearanceLightStatusBars a " + controller.isAppearanceLightStatusBars)
        InsetsControllerDisposable(controller, 2)
    }
}
