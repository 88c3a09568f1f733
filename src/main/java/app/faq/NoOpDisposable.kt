/*
 * Supplies a DisposableEffect result whose dispose does nothing on cleanup.
 */
package app.faq

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
