package app.walkthrough2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.walkthrough.nav.WalkthroughEventRelayTwo

internal class WalkthroughHomeContent(
    private val content: WalkthroughComposables,
    private val onNext: WalkthroughEventRelayTwo,
    private val flags: Int,
    restartFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Always calls the screen with fixed flags from updateChangedFlags(49); the changed argument
     * is not read.
     */
    override fun invoke(composer: Composer, changed: Int) {
        app.walkthrough.nav.WalkthroughScreen(
            onNext,
            flags,
            composer,
            updateChangedFlags(49),
        )
    }
}
