package app.kit

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import app.longpress.CallbackRegistry
import app.longpress.LongPressActions
import app.longpress.LongPressMenuActions
import app.longpress.NavigationListener

/**
 * Reports each settled pair of pages to ScreenPositionManager, and tells the registered callbacks
 * when the right swipe page, the slide-down panel or the app drawer is shown (with the screen it
 * came from) and when it is left.
 */
@Composable
fun ScreenPositionReporter(horizontal: PagerState, vertical: PagerState) {
    LaunchedEffect(horizontal, vertical) {
        snapshotFlow { AppKitScreenPosition(horizontal.currentPage, vertical.currentPage) }.collect { position ->
            val before = ScreenPositionManager.instance?.currentFlow?.value ?: ScreenType.UNKNOWN
            ScreenPositionManager.updatePosition(position)
            val now = ScreenPositionManager.instance!!.currentFlow.value
            if (now == before) return@collect
            val listeners = CallbackRegistry.listeners.toList()
            when (before) {
                ScreenType.RIGHT_SWIPE -> listeners.filterIsInstance<LongPressActions>().forEach { it.onDismiss() }
                ScreenType.SLIDE_DOWN_PANEL -> listeners.filterIsInstance<LongPressMenuActions>().forEach { it.onDismiss() }
                ScreenType.APP_DRAWER -> listeners.filterIsInstance<NavigationListener>().forEach { it.onBack() }
                else -> {}
            }
            when (now) {
                ScreenType.RIGHT_SWIPE -> listeners.filterIsInstance<LongPressActions>().forEach { it.onAction(before.name) }
                ScreenType.SLIDE_DOWN_PANEL -> listeners.filterIsInstance<LongPressMenuActions>().forEach { it.onAction(before.name) }
                ScreenType.APP_DRAWER -> listeners.filterIsInstance<NavigationListener>().forEach { it.navigateTo(before.name) }
                else -> {}
            }
        }
    }
}
