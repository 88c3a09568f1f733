/*
 * Sets the hasItems flag to whether the given app list is non-empty.
 */
package app.widgets.clock

import androidx.compose.runtime.MutableState
import app.apps.InstalledApp

suspend fun updateHasItems(
    apps: List<InstalledApp>,
    hasItems: MutableState<Boolean>
) {
    hasItems.value = apps.isNotEmpty()
}
