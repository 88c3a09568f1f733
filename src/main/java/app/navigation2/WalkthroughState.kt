/*
 * Immutable walkthrough state; widget permission starts ungranted; use copy to change it.
 */
package app.navigation2

data class WalkthroughState(
    val widgetGranted: Boolean = false
)
