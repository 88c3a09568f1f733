package app.walkthrough2

import androidx.compose.runtime.Composable
import app.walkthrough.nav.WalkthroughEventRelayTwo

/**
 * Shows the content's walkthrough page with onNext and page.
 */
@Composable
internal fun WalkthroughHomeContent(content: WalkthroughComposables, onNext: WalkthroughEventRelayTwo, page: Int) {
    content.WalkthroughScreen(onNext, page)
}
