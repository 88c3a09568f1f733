/*
 * Composable wrapper that draws one app icon in the search overlay, tagged with the search-overlay
 * source.
 */
package app.drawer

import androidx.compose.runtime.Composable
import app.apps.InstalledApp
import app.ui.badge.AppIconSource
import app.ui.badge.ShapeInfo
import app.longpress.AppIcon

class SearchOverlayContent2(
    private val host: h.h_2,
    private val appInfo: InstalledApp,
    private val shapeInfo: ShapeInfo,
    private val itemStyle: AppItemStyle
) {
    @Composable
    operator fun invoke(unused: Boolean, first: Boolean, second: Boolean) {
        AppIcon(
            host,
            appInfo,
            AppIconSource.ALL_APP_SEARCH_OVERLAY,
            shapeInfo,
            itemStyle,
            first,
            second
        )
    }
}
