/*
 * Wraps widget content in stored composable lambdas. One renders a preview and the other calls
 * SearchGlanceWidget.INSTANCE.WidgetUI.
 */
package search.widget

import androidx.compose.runtime.Composable
import theme.ColorUtils

object SearchWidgetComposables {
    val searchWidgetPreview: @Composable () -> Unit = {
        ColorUtils.WidgetContentScope(null)
    }

    val searchWidgetContent: @Composable () -> Unit = {
        SearchGlanceWidget.INSTANCE.WidgetUI()
    }
}
