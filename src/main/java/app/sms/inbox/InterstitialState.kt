package app.sms.inbox

/** What the interstitial screen knows about its ad. */
data class InterstitialState(
    val isAdDisplaying: Boolean = false,
    val hasAdDisplayed: Boolean = false,
    val isShowCalled: Boolean = false
)
