/*
 * Keeps a listener list in data. Only while listeners() runs, the live iterator sits in state, so
 * a remove() called from inside a listener drops the current item through that iterator instead of
 * changing the list during the iteration. The kind-2 constructor instead puts a reusable two-int
 * array in state for pairIndices, and getText reads data as a string.
 */
package animation

import java.io.Serializable

/**
 * Shared base that holds either a listener list or an index pair in [data] and [state].
 */
abstract class ListenerHolder {
    @JvmField
    var data: Serializable? = null

    @JvmField
    var state: Any? = null

    constructor(kind: Int) {
        when (kind) {
            2 -> state = IntArray(2)
            else -> data = ArrayList<T4.e_2>()
        }
    }

    constructor()

    abstract fun computeStart(i: Int): IntArray?
    abstract fun computeEnd(i: Int): IntArray?

    @Suppress("UNCHECKED_CAST")
    fun remove(e: T4.e_2?) {
        // while listeners are notified, removal goes through the running iterator
        val iterator = state as MutableIterator<*>?
        if (iterator != null) {
            // This removes the element most recently returned by next(), whatever e is.
            iterator.remove()
            return
        }
        (data as ArrayList<T4.e_2?>).remove(e)
    }

    fun pairIndices(i: Int, i2: Int): IntArray? {
        // Both indices must be non-negative and different, so (3, 3) or (-1, 2) give null. The
        // same array is returned each time, so each call overwrites the earlier result.
        if (i >= 0 && i2 >= 0 && i != i2) {
            val pair = state as IntArray
            pair[0] = i
            pair[1] = i2
            return pair
        }
        return null
    }

    fun getText(): String =
        data as String? ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")

    fun listeners() {
        state = (data as ArrayList<*>).iterator()
        try {
            while ((state as Iterator<*>).hasNext()) {
                ((state as Iterator<*>).next() as T4.e_2).a(this)
            }
        } finally {
            // Clearing state in finally sends later remove() calls back to the list, even if a
            // listener throws.
            state = null
        }
    }
}
