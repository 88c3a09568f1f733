/*
 * Limits which subcompose slots are kept for reuse. It allows reuse only between slots with equal
 * content types, as reported by the item store.
 */
package compose.lazy

import androidx.collection.mutableObjectIntMapOf
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

internal class SlotReusePolicy : SubcomposeSlotReusePolicy {
    private val itemProvider: LazyItemStore

    constructor(itemProvider_: LazyItemStore) {
        this.itemProvider = itemProvider_
    }

    private val reusableKeys = mutableObjectIntMapOf<Any?>()

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        reusableKeys.clear()
        // Retain at most 7 reusable slots per content type.
        slotIds.forEach { value1 ->
            val contentType = itemProvider.getContentType(value1)
            val count = reusableKeys.getOrDefault(contentType, 0)
            // Example: nine retained slots of one type keep the first seven seen and remove the
            // other two. A null type is counted as its own group.
            if (count == 7) {
                slotIds.remove(value1)
            } else {
                reusableKeys[contentType] = count + 1
            }
        }
    }

    override fun areCompatible(
        slotId: Any?,
        reusableSlotId: Any?,
    ): Boolean = itemProvider.getContentType(slotId) == itemProvider.getContentType(reusableSlotId)
}
