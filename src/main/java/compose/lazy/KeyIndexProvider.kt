/*
 * Single-method interface that maps an item key to an integer index.
 */
package compose.lazy

internal fun interface KeyIndexProvider {
    fun findIndex(key: Any?): Int
}
