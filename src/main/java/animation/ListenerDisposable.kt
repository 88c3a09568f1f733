/*
 * Undoes a registration when a disposable effect is disposed. Kind 0 removes an animation from an
 * InfiniteTransition, and any other kind removes a child transition from its parent Transition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult

class ListenerDisposable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (target as InfiniteTransition).removeAnimation(value as InfiniteTransition.TransitionAnimationState<*, *>)
            else -> (target as Transition<*>).removeTransition(value as Transition<*>)
        }
    }
}
