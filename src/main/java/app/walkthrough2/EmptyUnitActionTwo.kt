/*
 * A second no-op singleton, interchangeable with EmptyUnitAction.
 */
package app.walkthrough2

internal object EmptyUnitActionTwo : () -> Unit {
    override fun invoke() = Unit
}
