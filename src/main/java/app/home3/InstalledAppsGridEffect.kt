/*
 * When the dismiss flag is set, runs the optional callback and marks the grid as shown.
 */
package app.home3

import androidx.compose.runtime.MutableState

internal suspend fun InstalledAppsGridEffect(onDismiss: (() -> Unit)?, dismissVisibleState: MutableState<Boolean>, shownState : MutableState<Boolean>) {
    if (dismissVisibleState.value) {
        onDismiss?.invoke()
        shownState.value = true
    }
}
