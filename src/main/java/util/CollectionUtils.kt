package util

/** Collection copies MmsMessageListener calls in static form. */
object CollectionUtils {
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    fun <T> toMutableList(items: Collection<T>): MutableList<T> = items.toMutableList()
}
