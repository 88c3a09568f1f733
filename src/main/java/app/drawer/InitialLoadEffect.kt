/*
 * Calls onVisible only if the loaded state currently reads true.
 */
package app.drawer

import androidx.compose.runtime.State

private suspend fun InitialLoadEffect(
    onVisible: () -> Unit,
    isLoaded: State<Boolean>,
) {
    if (isLoaded.value) {
        onVisible()
    }
}
