package grid

import app.apps.HomescreenApp
import app.apps.HotseatApp

/** The home grid's laid-out cells, under the name the long-press actions use. */
typealias CellStore = app.cells.CellStore

/**
 * One change to the home grid's shortcuts, applied with others in one transaction
 * (HotseatManager.runInTransaction). The drop handler imports it as app.grid.ShortcutAction.
 */
sealed class ShortcutActions {
    data class Add(val app: HomescreenApp) : ShortcutActions()
    data class Remove(val app: HomescreenApp) : ShortcutActions()

    /** A dragged home app leaves its cell ([old]) for another ([new]). */
    data class ReplaceHomeScreenApp(val old: HomescreenApp, val new: HomescreenApp) : ShortcutActions()

    /** Apps that keep their rows and change cells (an occupant moved aside by a drop). */
    data class UpdateHomeScreenApps(val apps: List<HomescreenApp>) : ShortcutActions()

    /** A dock app dragged onto the home grid leaves the dock. */
    data class RemoveHotseatApp(val app: HotseatApp) : ShortcutActions()

    companion object {
        /** The drop handler's name for [Add]. */
        fun AddHomeScreenApp(app: HomescreenApp) = Add(app)
    }
}
