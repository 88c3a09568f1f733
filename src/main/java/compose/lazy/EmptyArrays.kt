/*
 * Shares one zero-length entry array that callers can reuse instead of allocating a new one.
 */
package compose.lazy

internal object EmptyArrays {
    val EMPTY = arrayOfNulls<LazyLayoutEntry>(0)
}
