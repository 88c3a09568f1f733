package app.home3

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class GridPlacementLayout(
    private val placements: ArrayList<Pair<Placeable, Pair<Int, Int>>>,
    private val cellSize: Constraints
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Each child goes at its cell index times the cell size, e.g. row 2, column 3 with 100x120 cells
     * lands at (300,240).
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        placements.forEach { (placeable, pos) ->
            with(scope) { placeable.place(pos.second * cellSize.maxWidth, pos.first * cellSize.maxHeight) }
        }
    }
}
