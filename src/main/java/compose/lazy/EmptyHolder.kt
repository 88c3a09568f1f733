/*
 * EMPTY_OBJECT is a unique instance that no other value equals.
 */
package compose.lazy

internal object EmptyHolder {
    val EMPTY_OBJECT: Any = object {}
}
