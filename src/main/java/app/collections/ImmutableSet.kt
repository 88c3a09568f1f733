/*
 * A mutable set view over the keys of a MapBuilder: size, lookup, iteration, insertion and removal
 * all delegate to the backing builder. The bulk operations and remove call checkIsMutable before
 * changing anything, so they throw once the builder is read-only. Java serialization works only
 * after that point, when the set is swapped for a SerializedSet.
 */
package app.collections

import java.io.NotSerializableException
import java.io.Serializable

class ImmutableSet<E>(
    @JvmField val backing: MapBuilder<E, *>,
) :
    AbstractMutableSet<E>(), Serializable {
    constructor() : this(MapBuilder<E, Any>())

    /**
     * Java serialization hook that writes a SerializedSet instead of this object, and throws while
     * the backing builder is still mutable.
     */
    private fun writeReplace(): Any =
        if (backing.isReadOnly) SerializedSet(1, this)
        else throw NotSerializableException("The set cannot be serialized while it is being built.")

    override val size: Int
        get() = backing.size

    override fun iterator(): MutableIterator<E> = MapBuilder.KeysIterator(backing)

    override fun add(element: E): Boolean {
        val index = backing.addKey(element)
        // A non-negative index from addKey counts as an insertion; any negative index reports no
        // change.
        return index >= 0
    }

    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element)
        // A negative index from findKey means the element is absent, so nothing is removed.
        if (index < 0) {
            return false
        }
        backing.removeEntryAt(index)
        return true
    }

    override fun clear() = backing.clear()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    companion object {
        @JvmField
        val EMPTY = ImmutableSet(MapBuilder.Empty)
    }
}
