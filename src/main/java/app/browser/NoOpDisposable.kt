package app.browser

import t0.L_2

// Effect result that does nothing on dispose
class NoOpDisposable : L_2 {
    /**
     * Empty body: disposing this result has no effect.
     */
    override fun dispose() {}
}
