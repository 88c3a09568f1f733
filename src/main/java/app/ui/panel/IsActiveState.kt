/*
 * Predicate that reads the wrapped state and is true only when it is ACTIVE.
 */
package app.ui.panel

import androidx.compose.runtime.State
import app.main.ActivationState

internal class IsActiveState(
    private val state: State<ActivationState>
) : () -> Boolean {
    override fun invoke(): Boolean = state.value == ActivationState.ACTIVE
}
