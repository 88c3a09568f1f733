/*
 * Multi-purpose callable whose behavior is picked by an integer kind, with the captured target
 * cast to the type that kind expects. Kind 0 reports whether the first visible item has zero
 * scroll offset, kind 1 runs a captured callback, kind 2 filters back stack entries, and any other
 * kind keeps a ripple child node in step with the current ripple configuration. A kind paired with
 * the wrong target type fails with a ClassCastException at the cast.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.material3.DelegatingThemeAwareRippleNode
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.currentValueOf
import androidx.navigation.NavBackStackEntry

/**
 * Lambda whose result depends on [kind]: a scroll offset check, a plain callback,
 * the composable back stack entries, or a ripple configuration update.
 */
class SearchBarLambda(
    private val target: Any,
    private val kind: Int
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val captured = target
        when (kind) {
            0 -> return (captured as LazyListState).firstVisibleItemScrollOffset == 0
            1 -> {
                (captured as () -> Unit).invoke()
                return Unit
            }
            2 -> {
                val entries = (captured as MutableState<List<NavBackStackEntry>>).value
                // Only entries whose navigator name is exactly "composable" are kept; other
                // destination kinds are dropped.
                return entries.filter { it.destination.navigatorName == "composable" }
            }
            else -> {
                val node = captured as DelegatingThemeAwareRippleNode
                // Without a ripple configuration the ripple is detached, otherwise one is attached once
                if (node.currentValueOf(LocalRippleConfiguration) == null) {
                    val ripple = node.rippleNode
                    if (ripple != null) {
                        node.undelegate(ripple)
                    }
                } else if (node.rippleNode == null) {
                    // The alpha lambda reads the configuration each time it is called and falls
                    // back to the default alpha if none is present.
                    val ripple = createRippleModifierNode(
                        node.interactionSource,
                        node.bounded,
                        node.radius,
                        ColorProducer { node.color() },
                        { node.currentValueOf(LocalRippleConfiguration)?.rippleAlpha ?: RippleDefaults.RippleAlpha }
                    )
                    node.delegate(ripple)
                    // Storing the reference makes later calls skip creation and lets the
                    // null-configuration branch undelegate this node.
                    node.rippleNode = ripple
                }
                return Unit
            }
        }
    }

}
