package app.walkthrough

/** The settings' screens name the walkthrough's colours so. */
typealias WalkthroughStyle = WalkthroughColors
