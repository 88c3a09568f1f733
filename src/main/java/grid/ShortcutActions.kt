package grid

import app.apps.HomescreenApp

/** The home grid's laid-out cells, under the name the long-press actions use. */
typealias CellStore = app.cells.CellStore

/** One change to the home grid's shortcuts, applied with others in one transaction. */
sealed class ShortcutActions {
    data class Add(val app: HomescreenApp) : ShortcutActions()
    data class Remove(val app: HomescreenApp) : ShortcutActions()
}
