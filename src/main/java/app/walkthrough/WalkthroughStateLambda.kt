/*
 * Holds a PagerSnackbarHost and an animated flag, and when invoked with a composer passes both to
 * WalkthroughScreen.show.
 */
package app.walkthrough

import compose.Composer
import kotlin.jvm.internal.Lambda
import pager.PagerSnackbarHost
import recompose.ChangedFlags

class WalkthroughStateLambda(
    ignored: Int,
    @JvmField val state: PagerSnackbarHost,
    @JvmField val animated: Boolean
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composer1: Any?, changed: Any?): Any? {
        // The first argument must be a Composer, or this cast throws ClassCastException before
        // anything is shown.
        val composer = composer1 as Composer

        (changed as Number).toInt()

        // Runs the walkthrough content again with its updated change flags.
        WalkthroughScreen.show(animated, state, composer, ChangedFlags.update(49))

        return Unit
    }
}
