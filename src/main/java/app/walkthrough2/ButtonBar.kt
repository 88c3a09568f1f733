/*
 * Hands the whole button bar to the launcher screen slot's feature list.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable

@Composable
fun ButtonBar(buttonSlot: DefaultLauncherScreen) {
    buttonSlot.showFeatureList()
}
