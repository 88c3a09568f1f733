/*
 * Supplies the item count, keys, content types and rendering for a lazy list. By default, key
 * lookup gives -1, the content type is null, and keys are based on the index.
 */
package compose.lazy

import androidx.compose.runtime.Composer

internal interface LazyItemFactory {
    fun getIndex(key: Any?): Int = -1

    val itemCount: Int

    fun getContentType(index: Int): Any? = null

    fun getKey(index: Int): Any = DefaultItemKey(index)

    fun render(
        index: Int,
        key: Any?,
        composer: Composer,
        flags: Int,
    )
}
