package app.cells

import app.apps.GridCell

/**
 * The home grid's laid-out cells per page, keyed by the cell's hashCode(); drops are hit-tested
 * against them.
 */
object CellStore {
    val cells = HashMap<Int, HashMap<Int, GridCell>>()
}
