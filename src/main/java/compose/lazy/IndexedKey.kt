/*
 * Pairs a prefetch request with an integer index in one immutable value.
 */
package compose.lazy

internal class IndexedKey(
    val index: Int,
    val key: PrefetchSession.Request,
)
