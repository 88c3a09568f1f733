/*
 * Compose layouts for the home grid and for the installed-apps section. renderGridItems lays out
 * every grid cell with AppGridMeasurePolicy and picks an app, widget or placeholder composable by
 * the cell's type. renderAppsSection sizes the app grid from the calibrated column count. On the
 * all-apps screen with a callback, it keeps the section inset and top-rounded until AppGridContent
 * sets the shared ready flag, then runs the callback once and drops the clip.
 */
package app.home3

import android.app.Activity
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import app.apps.GridCell
import app.apps.HomescreenApp
import app.apps.Placeable
import app.drag.dragDropLocal
import app.flags.FlagReader
import app.home2.GridInfo
import app.apps.InstalledApp
import app.screen.AppScreen
import app.calibration.LocalCalibration
import app.widgets.HomeWidget
import androidx.compose.foundation.ScrollState

object AppGridContent2 {

    @Composable
    fun renderGridItems(
        activity: Activity,
        gridItems: List<GridCell>,
        perRow: Int,
        pagerState: PagerState,
        rows: Int,
        columns: Int,
        gridInfo: GridInfo
    ) {
        // The remembered value is recomputed only when the drag flag changes: 0.6f while a drag is
        // in progress, 0f otherwise, and it is handed to each placeholder.
        var dragModifier = dragDropLocal.current.isDragging
        var isDragging = remember(dragModifier) {
            if (dragModifier) 0.6f else 0.0f
        }
        var context = LocalCalibration.current
        // The measure policy is remembered per calibration and item list, so a new list or
        // calibration rebuilds it; children are emitted in gridItems order.
        Layout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            measurePolicy = remember(context, gridItems) { AppGridMeasurePolicy(context, gridItems) },
            content = {
            for (appModel in gridItems) {
                // A cell of none of these three types emits no child.
                when (appModel) {
                    is HomescreenApp -> HomeScreen(appModel, activity, perRow, pagerState, rows, columns, gridInfo)
                    is HomeWidget -> AppListItem(appModel, perRow, pagerState, gridInfo)
                    is Placeable -> PlaceholderItem(
                        appModel,
                        isDragging,
                        perRow,
                        pagerState,
                        gridInfo
                    )
                }
            }
        })
    }

    @Composable
    fun renderAppsSection(
        apps: List<Any?>,
        listState: ScrollState,
        padding: Pair<Int, Int>,
        callback: (() -> Unit)? = null,
        source: AppScreen,
        snackbar: @Composable (InstalledApp) -> Unit
    ) {
        var state = LocalCalibration.current
        var layout = state.gridInfo.columns
        // One extra row so a partially filled last row still fits.
        var rowCount = if (layout > 0) apps.size / layout + 1 else 0
        // With 10 apps and 4 columns, rowCount is 10 / 4 + 1 = 3 and lastIndex is 11; with 0
        // columns, rowCount is 0 and lastIndex is -1.
        var lastIndex = (rowCount * layout) - 1
        // Both flags start true when no callback is given, so the effect and the clip below never
        // apply.
        val readyState = remember { mutableStateOf(callback == null) }
        val settledState = remember { mutableStateOf(callback == null) }
        val isAllApps = source == AppScreen.ALL_APP_SCREEN
        // Animates toward padding.second over 300 ms; it is used only when the flag below is on,
        // otherwise the raw padding is passed through.
        val verticalPadding by animateDpAsState(
            targetValue = padding.second.dp,
            animationSpec = tween(300),
            label = "verticalPaddingAnim"
        )
        val animatePadding by remember { derivedStateOf(FlagReader(3)) }
        if (isAllApps && !settledState.value) {
            // Keyed on readyState, so the effect restarts when the flag flips; once settled, the
            // enclosing if removes it, so the callback runs only on the first ready state.
            LaunchedEffect(readyState.value) {
                if (readyState.value) {
                    callback?.invoke()
                    settledState.value = true
                }
            }
        }
        // An empty list emits nothing at all.
        if (apps.isNotEmpty()) {
            var clipModifier: Modifier = Modifier
            // Inset and round the section until it has settled on the all-apps screen.
            if (isAllApps && !settledState.value) {
                clipModifier = Modifier.padding(horizontal = padding.first.dp, vertical = padding.second.dp)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(clipModifier)
            ) {
                // The last argument is true only while the section is still unsettled on the
                // all-apps screen.
                AppSourceRow(
                    AppSource.INSTALLED_APPS,
                    listState,
                    if (animatePadding) verticalPadding.value.toInt() else padding.second,
                    padding.first,
                    isAllApps && !settledState.value
                ) {
                    // rowCount and lastIndex count every entry in apps, but only the InstalledApp
                    // entries are passed on.
                    AppGridContent(source, rowCount, layout, apps.filterIsInstance<InstalledApp>(), lastIndex, snackbar, readyState)
                }
            }
        }
    }
}
