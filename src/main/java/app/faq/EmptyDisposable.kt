/*
 * A DisposableEffectResult whose dispose call has no effect.
 */
package app.faq

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {

    // Nothing to release.
    override fun dispose() {
    }
}
