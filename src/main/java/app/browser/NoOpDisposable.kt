package app.browser

import androidx.compose.runtime.DisposableEffectResult

// Effect result that does nothing on dispose
class NoOpDisposable : DisposableEffectResult {
    /**
     * Empty body: disposing this result has no effect.
     */
    override fun dispose() {}
}
