/*
 * Splits the incoming max size into rows x columns equal cells and gives each child, paired by
 * index with a span, a fixed size of that many cells. Cells are claimed in child order, so an
 * earlier child wins any overlap. A child whose span runs off the grid or hits a taken cell is
 * neither measured nor placed. GridPlacementLayout then positions the accepted children by cell.
 */
package app.home3

import app.apps.GridCell
import app.home2.CalibrationState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import logging.Logger2

internal class AppGridMeasurePolicy(private val grid : CalibrationState, private val spans: List<GridCell>) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Integer division drops the remainder: 1000 px over 3 columns gives 333-px cells, leaving
        // 1 px unused.
        val cellWidth = constraints.maxWidth / grid.gridInfo.columns
        val cellHeight = constraints.maxHeight / grid.gridInfo.rows
        val cellSize = Constraints.fixed(cellWidth, cellHeight)
        var placements = arrayListOf<Pair<Placeable, Pair<Int, Int>>>()
        val occupied = LinkedHashSet<Pair<Int, Int>>()
        measurables.forEachIndexed { index, measurable ->
            var span = spans.getOrNull(index) ?: app.apps.Placeable(1,1)
            val row = span.row
            val col = span.col
            val rowSpan = span.rowSpan
            val colSpan = span.colSpan
            val gridToUse = grid.gridInfo
            val placement = run {
                // Every cell covered by the span must lie inside the grid and be free
                for (i in 0 until rowSpan) {
                    for (j in 0 until colSpan) {
                        // A 2x2 span at row 3 on a 4-row grid fails, because its second row would
                        // be row 4.
                        if (row + i >= gridToUse.rows || col + j >= gridToUse.columns || occupied.contains(Pair(row + i,col + j))) {
                            Logger2.d("No available space to place item")
                            return@run null
                        }
                    }
                }
                // Cells are marked only after the whole span passed, so a rejected child claims
                // nothing.
                for (i in 0 until span.rowSpan) {
                    for (j in 0 until span.colSpan) {
                        occupied.add(Pair(row + i, col + j))
                    }
                }
                val width = span.colSpan * cellSize.maxWidth
                val height = span.rowSpan * cellSize.maxHeight
                measurable.measure(Constraints.fixed(width, height)) to Pair(row,col)
            }
            if (placement != null) {
                placements.add(placement)
            }
        }
        val contentWidth = constraints.maxWidth
        val contentHeight = constraints.maxHeight
        // The full incoming max size is reported, whatever was placed.
        return layout(contentWidth, contentHeight, emptyMap(), GridPlacementLayout(placements, cellSize))
    }
}
