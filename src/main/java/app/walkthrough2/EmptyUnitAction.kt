/*
 * Shared stateless no-op for places that require a () -> Unit.
 */
package app.walkthrough2

internal object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
