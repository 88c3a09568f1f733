/*
 * A shared no-op callback for slots that need a click handler.
 */
package app.walkthrough2

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
