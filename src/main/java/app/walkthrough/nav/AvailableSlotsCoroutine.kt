package app.walkthrough.nav

import app.core.Pair2
import kotlinx.coroutines.CoroutineScope
import util.CollectionAdds
import util.CollectionSizes
import util.CollectionUtils2

class AvailableSlotsCoroutine(
    private val passedChairs: Int,
    private val currentRowIndex: Int,
    private val totalRows: Int,
) : suspend (CoroutineScope) -> Any {
    // Pairs every remaining row index with every index in 0 until totalRows.
    override suspend fun invoke(scope: CoroutineScope): Any {
        var result: ArrayList<Pair2>
        result = ArrayList()
        // This range is empty when passedChairs <= currentRowIndex. For example, 5, 2 and
        // totalRows 3 give 3×3 = 9 pairs, from (0,0) to (2,2).
        val range0 = 0 until (passedChairs - currentRowIndex)
        for (element in range0) {
            val range1 = 0 until totalRows
            // The capacity is only a size hint.
            val array = ArrayList<Pair2>(CollectionSizes.sizeOrDefault(range1, 10))
            for (column in range1) {
                array.add(Pair2(element, column))
            }
            CollectionAdds.addAll(array, result)
        }
        return CollectionUtils2.toResultList(result)
    }
}
