/*
 * Adds an installed app as a home-screen shortcut in the first free grid cell found in CellStore.
 * Pages are scanned in the key order of the store's map, and within each page the scan walks
 * gridPos, then rank, stopping at the first Placeable cell. If no cell is free, the app goes to a
 * new page at (0, 0). The add runs as one transaction through the view model's repository, and
 * afterwards onPlaced receives the chosen page on the main thread.
 */
package app.longpress

import app.apps.GridCell
import app.apps.HomescreenApp
import app.apps.InstalledApp
import app.apps.Placeable
import grid.CellStore
import grid.ShortcutActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class AddShortcutToHomeCoroutine(
    private val pageCount: Int,
    private val cellsPerPage: Int,
    private val app: InstalledApp,
    private val viewModel: AppLongPressViewModel,
    private val onPlaced: (Int) -> Unit,
) {

    suspend operator fun invoke() {
        val store: HashMap<Int, HashMap<Int, GridCell>> = CellStore.cells
        val sortedPages: List<Int> = store.keys.toList()
        
        var targetPosition: Triple<Int, Int, Int>? = null

        outer@ for (page in sortedPages) {
            val pageCells: HashMap<Int, GridCell> = store[page] ?: continue
            
            for (gridPos in 0 until pageCount) {
                for (rank in 0 until cellsPerPage) {
                    // pageCount bounds gridPos here, so indices span 0 to
                    // pageCount*cellsPerPage-1. For example, with cellsPerPage 4, gridPos 2 and
                    // rank 1 give index 9.
                    val flatIndex: Int = (gridPos * cellsPerPage) + rank
                    
                    // A key with no entry yields null, which is not Placeable. Only cells that
                    // hold a Placeable entry count as free.
                    val isFree: Boolean = pageCells[flatIndex] is Placeable
                    
                    if (isFree) {
                        targetPosition = Triple(page, gridPos, rank)
                        
                        break@outer
                    }
                }
            }
        }

        val (finalPage, gridY, rank) = targetPosition ?: run {
            // An empty store gives -1+1 = 0. With keys [0, 1] in that order, the new page is 2.
            val newPage: Int = (sortedPages.lastOrNull() ?: -1) + 1
            
            Triple(newPage, 0, 0)
        }

        val converted: HomescreenApp = HomescreenApp(
            id = 0,
            appId = app.appId,
            page = finalPage,
            gridY = gridY,
            rank = rank,
            original = app,
        )

        val actions: List<ShortcutActions> = listOf(ShortcutActions.Add(converted))

        Logger2.instance.log(message = "[LongPress] Adding app shortcut: ${app.appName} to home screen at page: $finalPage, position ($gridY, $rank)")
        viewModel.repository.runInTransaction(actions)

        // onPlaced is switched to the main thread because this function may run on another
        // dispatcher.
        withContext(Dispatchers.Main) {
            onPlaced(finalPage)
        }
    }
}
