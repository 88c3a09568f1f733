package app.faq

import t0.L_2

/**
 * Holds no state, so every instance behaves identically.
 */
class EmptyDisposable : L_2 {

    // Nothing to release.
    override fun dispose() {
    }
}
