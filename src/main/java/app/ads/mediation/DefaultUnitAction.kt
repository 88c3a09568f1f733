/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package app.ads.mediation

internal object DefaultUnitAction : () -> Unit {

    override fun invoke() {

    }

}
