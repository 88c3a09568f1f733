/*
 * Builds, as a suspend function value, a flat row-major list of index pairs from three integers
 * fixed at construction.
 */
package app.walkthrough.nav

import kotlinx.coroutines.CoroutineScope

class AvailableSlotsCoroutine(
    private val passedChairs: Int,
    private val currentRowIndex: Int,
    private val totalRows: Int,
) : suspend (CoroutineScope) -> List<Pair<Int, Int>> {
    // Pairs every remaining row index with every index in 0 until totalRows.
    override suspend fun invoke(scope: CoroutineScope): List<Pair<Int, Int>> {
        var result: ArrayList<Pair<Int, Int>>
        result = ArrayList()
        // The row count is passedChairs minus currentRowIndex, and a zero or negative count gives
        // an empty list. Example: 5, 3 and 2 give (0,0), (0,1), (1,0), (1,1).
        val range0 = 0 until (passedChairs - currentRowIndex)
        for (element in range0) {
            val range1 = 0 until totalRows
            val array = ArrayList<Pair<Int, Int>>(range1.count())
            for (column in range1) {
                array.add(Pair(element, column))
            }
            result.addAll(array)
        }
        return result.toList()
    }
}
