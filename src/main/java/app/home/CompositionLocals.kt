/*
 * Holds eight untyped static composition locals, each reading null where no provider supplies a
 * value; changing a provided static value recomposes the whole provided subtree.
 */
package app.home

import androidx.compose.runtime.staticCompositionLocalOf

object CompositionLocals {
    val LocalA = staticCompositionLocalOf<Any?> { null }
    val LocalB = staticCompositionLocalOf<Any?> { null }
    val LocalC = staticCompositionLocalOf<Any?> { null }
    val LocalD = staticCompositionLocalOf<Any?> { null }
    val LocalE = staticCompositionLocalOf<Any?> { null }
    val LocalF = staticCompositionLocalOf<Any?> { null }
    val LocalG = staticCompositionLocalOf<Any?> { null }
    val LocalH = staticCompositionLocalOf<Any?> { null }
}
