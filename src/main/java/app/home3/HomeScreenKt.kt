/*
 * Composables that draw the home-screen grid entries (app icons with labels, add-slot placeholders
 * and widget previews) and a padded column that can scroll. Each entry gets its on-screen bounds
 * recorded through withLayoutListener. That listener writes the entry's root position and packed
 * size onto the GridCell and registers the cell under its page in CellStore.cells. HomeDropTarget
 * later searches that map for the cell nearest the drag point, so an entry only becomes a drop
 * target after it has been laid out at least once.
 */
@file:JvmName("HomeScreenKt")

package app.home3

import android.app.Activity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.apps.GridCell
import app.apps.HomescreenApp
import app.apps.Placeable
import app.cells.CellStore
import app.drag.DragSource
import app.home2.GridInfo
import app.widgets.HomeWidget
import app.longpress.AppIcon
import app.screen.AppScreen
import app.ui.badge.ShapeInfo
import app.widgets.AppkitWidgetHandler

/**
 * Draws one app as a draggable icon with its name beneath it. The HOME_SCREEN source tag and the
 * app itself are handed to DragSource, and the icon shows as selected while a long press is
 * active.
 */
@Composable
fun HomeScreen(
    homeApp: HomescreenApp,
    activity: Activity,
    pageIndex: Int,
    pagerState: PagerState,
    columnCount : Int,
    iconSize: Int,
    gridInfo: GridInfo
) {
    // Only the icon inside DragSource carries the layout listener. The bounds stored for drop
    // matching therefore cover the icon, not the label under it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // App icon portion with drag functionality
        DragSource(
            context = activity,
            index = columnCount,
            pagerState = pagerState,
            dragTargetSource = AppScreen.HOME_SCREEN,
            modifier = Modifier.withLayoutListener(homeApp, pageIndex, pagerState, gridInfo),
            target = homeApp
        ) { _, _, isLongPress ->
            AppIcon(app = homeApp, shapeInfo = ShapeInfo(shapeSize = iconSize.dp), activity = activity, selected = isLongPress)
        }

        // Add spacing between icon and text
        Spacer(modifier = Modifier.height(4.dp))

        // App name text below the icon
        Text(
            text = homeApp.installedApp.appName,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The value named rows is used as opacity on both the Row and the inner Box, and nested alphas
 * multiply. For example, 0.5 renders the box at 0.25.
 */
@Composable
fun PlaceholderItem(placeable: Placeable, rows:Float, pageIndex: Int, pagerState: PagerState, gridInfo: GridInfo) {
    // Placeholder item with dimensions
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(rows),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The listener sits on this fixed 50 dp box, so the size recorded for the placeholder is
        // the box's size, not the full-width row. RoundedCornerShape(20) rounds the corners by 20
        // percent.
        Box(
            modifier = Modifier
                .size(50.dp)
                .alpha(rows)
                .border(1.dp, Color.White, RoundedCornerShape(20))
                .withLayoutListener(placeable, pageIndex, pagerState, gridInfo),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = "placeholder",
                tint = Color.White
            )
        }
    }
}

@Composable
fun AppSourceRow(
    source: AppSource,
    scrollState: ScrollState?,
    topPadding: Int,
    horizontalPadding: Int,
    enabled: Boolean,
    content: @Composable () -> Unit
    ) {
    // The bottom padding is zero, so consecutive rows sit flush apart from their top padding.
    val paddedModifier = Modifier
        .fillMaxWidth()
        .padding(start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp, bottom = 0.dp)
    Column(
        // Only scroll when a scroll state is supplied
        modifier = if (scrollState != null) paddedModifier.verticalScroll(scrollState, true) else paddedModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
    }

/**
 * Shows a home widget's preview by looking up its id among the available widgets.
 */
@Composable
fun AppListItem(item: HomeWidget , pageIndex: Int, pagerState: PagerState, gridInfo: GridInfo) {
    // The listener comes after padding(6.dp), so the recorded bounds exclude that inset. If no
    // widget matches the id, or it has no previewConfig, the box stays empty but is still laid out
    // and registered as a cell.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp)
            .withLayoutListener(item, pageIndex, pagerState, gridInfo),
        contentAlignment = Alignment.Center
    ) {
        // Use AppkitWidgetHandler to render the widget if available
        val widget = AppkitWidgetHandler.AvailableWidgets.findWidget(item.id)

        // If a widget is found, render it using the correct function
        widget?.previewConfig?.invoke()
    }
}

/**
 * Records where a grid cell lands on screen so drop handling can hit-test it.
 */
@Composable
fun Modifier.withLayoutListener(
    gridCell: GridCell,
    pageIndex: Int,
    pagerState: PagerState,
    gridInfo: GridInfo,
): Modifier {
    // The lambda is rebuilt only when the cell, page, pager state or grid info changes. Otherwise
    // the same instance is reused across recompositions.
    val onPositioned = remember(gridCell, pageIndex, pagerState, gridInfo) {
        { layoutInfo: LayoutCoordinates ->
            // Store position and size of the cell in the global map
            gridCell.sizeBits = layoutInfo.positionInRoot().packedValue
            // Width goes in the high 32 bits and height in the low 32, read back with shr 32 and
            // toInt(). For example, width 50 and height 80 give (50 shl 32) or 80. The mask keeps
            // the height from spilling into the width bits.
            gridCell.extraBits = (layoutInfo.size.width.toLong() shl 32) or (layoutInfo.size.height.toLong() and 0xffffffffL)
            // The first cell positioned on a page creates that page's map. Entries are keyed by
            // hashCode, so a cell with an equal hash replaces the earlier entry.
            CellStore.cells.getOrPut(pageIndex) { HashMap() }[gridCell.hashCode()] = gridCell
        }
    }
    // onGloballyPositioned runs after layout whenever the global position may have changed, so
    // stored bounds are refreshed as the pager moves.
    return this.onGloballyPositioned(onPositioned)
}
