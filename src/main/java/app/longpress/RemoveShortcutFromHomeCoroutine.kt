/*
 * Removes a home item through the view model's repository. A HomescreenApp is removed by a Remove
 * shortcut action run in a transaction, and a HotseatApp is deleted directly. Any other HomeItem
 * type is left untouched.
 */
package app.longpress

import app.apps.GridCell
import app.apps.HomeItem
import app.apps.HomescreenApp
import app.apps.HotseatApp
import grid.CellStore
import grid.ShortcutActions

class RemoveShortcutFromHomeCoroutine(
    private val homeItem: HomeItem,
    private val viewModel: AppLongPressViewModel,
) {

    suspend operator fun invoke() {
        val cellStore: HashMap<Int, HashMap<Int, GridCell>> = CellStore.cells

        // The type checks smart-cast homeItem, so each branch can pass it to the call that expects
        // that subtype.
        if (homeItem is HomescreenApp) {
            // Remove from homescreen using shortcut actions
            val actions: List<ShortcutActions> = listOf(ShortcutActions.Remove(homeItem))
            viewModel.repository.runInTransaction(actions)
        } else if (homeItem is HotseatApp) {
            // Remove from the hotseat using the repository
            viewModel.repository.deleteHotseatApp(homeItem)
        }
    }
}
