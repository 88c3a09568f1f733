/*
 * Wraps an enum's constant array as a read-only EnumEntries list and finds elements by ordinal
 * instead of scanning. Serialization swaps in EnumEntriesSerialized, which rebuilds the list from
 * the enum class.
 */
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package enumentries

import java.io.Serializable
import kotlin.enums.EnumEntries

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        // For a constant with ordinal 2, this is true only if entries[2] is that constant.
        return entries.getOrNull(ordinal) == element
    }

    override fun get(index: Int): T {
        return entries.getOrElse(index) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
    }

    override fun indexOf(element: T): Int {
        if (contains(element)) {
            return element.ordinal
        }
        return -1
    }

    override fun lastIndexOf(element: T): Int {
        // Enum constants are unique, so the first and last index are the same.
        return indexOf(element)
    }

    // Serialized through a proxy that only keeps the enum class.
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
