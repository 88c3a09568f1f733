package app.inbox.screen

import android.view.MotionEvent
import android.view.View
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * One-argument function chosen by kind. owner and param are cast to match it, and a mismatch
 * throws ClassCastException.
 */
class DispatchFunction(
    private val owner: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                // Navigation options: pop up to the graph's start destination, inclusive
                val navOptionsBuilder = param as NavOptionsBuilder
                // The !! throws if the graph has no start route. Popping inclusive removes the
                // start destination as well.
                val startDestinationRoute = (owner as NavHostController).graph.startDestinationRoute!!

                navOptionsBuilder.popUpTo(
                    route = startDestinationRoute,
                    popUpToBuilder = PopUpToInclusive2
                )
                return Unit
            }

            1 -> {
                // Route equality check (string equality)
                val currentRoute = param as String
                val targetRoute = owner as String
                // Returns a Boolean for this kind and Unit for the others.
                return currentRoute == targetRoute
            }

            2 -> {
                // Dispatch motion events to underlying view
                val event = param as MotionEvent
                val view = owner as View
                return when (event.actionMasked) {
                    // Actions 0–6 are DOWN, UP, MOVE, CANCEL, OUTSIDE, POINTER_DOWN and
                    // POINTER_UP, all touch events. Anything else, such as hover or scroll, goes
                    // to generic motion dispatch.
                    0, 1, 2, 3, 4, 5, 6 -> {
                        view.dispatchTouchEvent(event)
                    }

                    else -> {
                        view.dispatchGenericMotionEvent(event)
                    }
                }
            }

            else -> {
                // Hand the draw scope's canvas and layer to the owner's draw block
                val drawScope = param as DrawScope
                val canvas = drawScope.drawContext.canvas
                // The layer's own draw block is internal to Compose, so the owner is the block.
                val drawBlock = owner as ((Canvas, GraphicsLayer?) -> Unit)?

                drawBlock?.invoke(
                    canvas,
                    drawScope.drawContext.graphicsLayer
                )
                return Unit
            }
        }
    }
}
