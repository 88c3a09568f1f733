/*
 * Sets the given visibility state to true and never back.
 */
package app.widgets.clock

import androidx.compose.runtime.MutableState

suspend fun markVisible(visible: MutableState<Boolean>) {
    visible.value = true
}
