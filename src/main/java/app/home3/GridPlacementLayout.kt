package app.home3

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class GridPlacementLayout(
    private val placements: ArrayList<Pair<Placeable, Pair<Int, Int>>>,
    private val cellSize: Constraints
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Each child goes at its cell index times the cell size, e.g. (2,3) with 100x120 cells lands
     * at (200,360).
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        placements.forEach { (placeable, pos) ->
            with(scope) { placeable.place(pos.first * cellSize.maxWidth, pos.second * cellSize.maxHeight) }
        }
    }
}
