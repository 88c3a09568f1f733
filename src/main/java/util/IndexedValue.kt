package util

/**
 * Pairs a value with its integer position.
 */
data class IndexedValue<T>(val index: Int, val value: T)
