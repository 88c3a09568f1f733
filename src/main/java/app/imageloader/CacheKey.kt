/*
 * Wraps five strings as a cache key; keys that differ only in the four non-primary strings count
 * as equal and hash alike.
 */
package app.imageloader

/** Equality, hashing and text use [primary] only. */
internal class CacheKey(
    val primary: String,
    val secondary: String,
    val tertiary: String,
    val quaternary: String,
    val quinary: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && other.primary == primary
    }

    override fun hashCode() = primary.hashCode()

    override fun toString() = primary
}
