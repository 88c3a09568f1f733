/*
 * Zero-argument callback that dispatches on kind and casts payload and argument to match that
 * kind. Kind 0 launches the banner click on the payload scope and returns Unit. Kind 1 returns
 * whether a scroll was launched. Kind 2 returns a Boolean read from two state holders. Any other
 * kind hands both values as a Pair to C1.e_2.p.
 */
package app.drawer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DrawerAction(
    private val kind: Int,
    private val payload: Any?,
    private val argument: Any?,
) : () -> Any? {

    /**
     * Stores the scope as payload and the pager state as argument, the order in which the kind 1
     * branch casts them.
     */
    constructor(pagerState: P.c, scope: CoroutineScope) : this(SCROLL_TO_TOP_ACTION, scope, pagerState)

    override fun invoke(): Any? {
        when (kind) {
            DEFAULT_BANNER_ACTION -> {
                (payload as CoroutineScope).launch {
                    DefaultBannerAction(argument as (() -> Unit)?)
                }
                return Unit
            }

            SCROLL_TO_TOP_ACTION -> {
                val pagerState = argument as P.c
                return if (pagerState.d()) {
                    (payload as CoroutineScope).launch(
                        block = (P.x_2(pagerState, null) as suspend CoroutineScope.() -> Unit),
                    )
                    true
                } else false
            }

            INFO_TOOLTIP_DISABLED -> {
                // True only when the payload value is false and the argument value is non-null.
                return !((payload as t0.n0_2<*>).value as Boolean) &&
                    (argument as t0.n0_2<*>).value != null
            }

            else -> {
                return C1.e_2.p(
                    Pair(
                        payload as g4.i_2.a_2,
                        argument as kotlin.jvm.internal.h_2,
                    ),
                )
            }
        }
    }

    private companion object {
        const val DEFAULT_BANNER_ACTION = 0
        const val SCROLL_TO_TOP_ACTION = 1
        const val INFO_TOOLTIP_DISABLED = 2
    }
}
