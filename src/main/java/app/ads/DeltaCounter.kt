package app.ads

/**
 * The count always starts at 0; the constructor argument is not used.
 */
class DeltaCounter(@Suppress("UNUSED_PARAMETER") initialCount: Int) {
    @JvmField
    var count: Int = 0

    constructor() : this(0)

    /**
     * Equality and hash use only the mutable count, so changing count alters both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeltaCounter) {
            return false
        }
        return count == other.count
    }

    override fun hashCode(): Int = Integer.hashCode(count)

    override fun toString(): String = "DeltaCounter(count=$count)"
}
