package animation

/**
 * Entries keyed by position; [duration] is the last position.
 */
abstract class BoundedMap<T, E : ListenerHolder>() {
    @JvmField
    var duration = 300

    @JvmField
    val entries = z.B_2<E>()
}
