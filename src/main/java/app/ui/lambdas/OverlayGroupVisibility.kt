package app.ui.lambdas

import androidx.compose.runtime.Composable

/** Shows one group of the drawer's search overlay ([group]: 0 apps, 1 recent searches, 2 web suggestions) while [visible]. */
@Composable
fun OverlayGroupVisibility(group: Int, content: @Composable () -> Unit, visible: Boolean) {
    if (visible) content()
}
