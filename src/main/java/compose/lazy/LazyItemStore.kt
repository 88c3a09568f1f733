/*
 * Caches one CachedItem and one stable composable lambda per item key, and hands back the same
 * lambda while the key's index and content type stay the same. getContentType answers from the
 * cache first and falls back to the current item provider.
 */
package compose.lazy

import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

internal class LazyItemStore(
    val saveableStateHolder: SaveableStateHolder,
    val itemsProvider: () -> LazyItemFactory,
) {
    val cache = mutableScatterMapOf<Any?, CachedItem>()

    fun contentFor(
        index: Int,
        key: Any?,
        contentType: Any?,
    ): Function2<Composer, Int, Unit> {
        val cache = cache
        val cachedItem = cache[key]
        // A changed index or content type replaces the entry. The fresh CachedItem has no content
        // yet, so this path always builds a new lambda.
        if (cachedItem == null || cachedItem.index != index || cachedItem.contentType != contentType) {
            val cachedItem = CachedItem(index, key, contentType)
            cache[key] = cachedItem
            val existingContent = cachedItem.content
            return if (existingContent == null) {
                val content = ComposableLambda(818252804, LazyItemContent(this, cachedItem), true)
                cachedItem.content = content
                content
            } else {
                existingContent
            }
        }
        // Content cleared by SlotDisposable is rebuilt here when the entry itself is unchanged.
        val existingContent = cachedItem.content
        return if (existingContent == null) {
            val content = ComposableLambda(818252804, LazyItemContent(this, cachedItem), true)
            cachedItem.content = content
            content
        } else {
            existingContent
        }
    }

    fun getContentType(key: Any?): Any? {
        if (key == null) return null
        val cachedItem = cache[key]
        if (cachedItem != null) return cachedItem.contentType
        val factory = itemsProvider()
        val index = factory.getIndex(key)
        // A key the provider cannot find yields null, as does a null key.
        return if (index != -1) {
            factory.getContentType(index)
        } else {
            null
        }
    }

    inner class CachedItem(
        var index: Int,
        val key: Any?,
        val contentType: Any?,
    ) {
        @JvmField
        var content: Function2<Composer, Int, Unit>? = null
    }
}
