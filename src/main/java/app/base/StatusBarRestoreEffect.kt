package app.base

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

/**
 * window and controller are untyped, their real types depend on type, and a mismatch throws
 * ClassCastException.
 */
class StatusBarRestoreEffect(val type: Int, val window: Any?, val controller: Any) : DisposableEffectResult {
    override fun dispose() {
                // Type 0 undoes the light status bar set on entry, and any other type detaches a
                // lifecycle observer.
                when (type) {
                    0 -> {
                        (window as Window?)?.setStatusBarColor(J0.o_2.J(M0.v_2.j))
                        val insetsController = controller as WindowInsetsControllerCompat
                        // Turning this off switches the status bar icons back to light once the
                        // screen leaves.
                        insetsController.isAppearanceLightStatusBars = false
                        wd.a_2.a.h("controller.isAppearanceLightStatusBars d " + insetsController.isAppearanceLightStatusBars)
                    }
                    else ->(window as NavBackStackEntry).lifecycle.removeObserver(controller as LifecycleObserver)              // Remove observer
                }
            }
}
