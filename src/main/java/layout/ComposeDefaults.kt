package layout

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import k0.j_2
import q0.p0_2

/**
 * Every ClickableSurface button uses this icon. With a null contentDescription, accessibility
 * services do not announce the icon.
 */
object ComposeDefaults {
    /**
     * This is the default icon content for the [ClickableSurface].
     */
    val backgroundContent: @Composable () -> Unit = {
        Icon(
            imageVector = j_2.a(),
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.g_2.m(Modifier, 60),
            tint = p0_2.a_5.current.s,
        )
    }
}
