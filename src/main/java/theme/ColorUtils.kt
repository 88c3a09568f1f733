package theme

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme
import androidx.glance.color.ColorProviders
import search.widget.SearchWidgetComposables

object ColorUtils {
    /** The search widget's content in a Glance theme; null colors keep the current theme's. */
    @Composable
    fun WidgetContentScope(colors: ColorProviders?) {
        GlanceTheme(colors = colors ?: GlanceTheme.colors) {
            SearchWidgetComposables.searchWidgetContent()
        }
    }
}
