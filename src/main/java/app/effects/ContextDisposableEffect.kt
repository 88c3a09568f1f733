package app.effects

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * The disposable effect NotificationPermissionScreen keys on Unit with its context and kind 2.
 * Nothing in the tree says what that kind does on entering or leaving, so both are no-ops.
 */
class ContextDisposableEffect(
    private val context: Context,
    private val kind: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { }
}
