/*
 * On dispose, marks the prefetch state's current session inactive, if there is one, and detaches
 * it from the state.
 */
package compose.lazy

import androidx.compose.runtime.DisposableEffectResult

internal class OverlayDisposable(
    private val owner: PrefetchState,
) : DisposableEffectResult {
    override fun dispose() {
        val state = owner
        state.session?.isActive = false
        state.session = null
    }
}
