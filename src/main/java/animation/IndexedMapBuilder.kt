/*
 * Turns the position-keyed float entries held by an EntryBuilder into a result of sorted
 * positions, converted values and the builder's duration. a() walks the map's packed metadata one
 * group of eight slots at a time. It passes each occupied entry's float through the converter and
 * keeps its state. It then makes sure that 0 and the duration are among the positions.
 * EntryBuilder.add creates each entry with a default state, which callers may replace.
 */
package animation

import java.util.Arrays

class IndexedMapBuilder<T>(@JvmField val source: IndexedMapBuilder.EntryBuilder<T>) : C.C_2<T> {
    @Suppress("UNCHECKED_CAST")
    override fun <V : C.u_2> a(converter: C.O0_2<T, V>): C.r1_2<V> {
        val builder = source
        val map = builder.entries
        // Capacity is the entry count plus two, leaving room for 0 and the duration, which may be
        // added after the loop.
        val positions = z.A_2(map.e + 2)
        val dst = z.B_2<C.q1_2<V>>(map.e)
        val keys = map.b
        val values = map.c
        val metadata = map.a
        // Metadata holds one long per group of eight slots, and the loop stops at the
        // second-to-last long; with fewer than two longs the loop adds nothing.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // skip groups in which no slot is occupied (mask 0x8080808080808080)
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // For groups before lastGroup, the inverted difference is non-negative, so
                    // ushr 31 gives 0 and all 8 slots are scanned. At lastGroup the inverse is -1,
                    // which gives 7 slots and ends the loop through the count check below.
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        // A low byte below 128 marks an occupied slot; the shift by 8 moves on to
                        // the next slot's byte.
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val key = keys[index]
                            val entry = values[index] as FloatEntry<*>
                            // Each occupied key goes into positions, and its converted value and
                            // state are stored in dst under the same key.
                            positions.c(key)
                            dst.h(key, C.q1_2(
                                (converter.a() as (Any?) -> Any?).invoke(entry.data as Float?) as V,
                                entry.state as C.D_2?
                            ))
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) break
                }
                if (group == lastGroup) break
                group++
            }
        }

        if (!map.a(0)) {
            // insert position 0 at the front
            val size = positions.b
            if (size < 0) {
                A.d_2.i("Index must be between 0 and size")
                throw NullPointerException()
            }
            // Capacity grows by one before 0 is written at index 0 and the count is raised; for
            // example, positions [666] become [0, 666].
            positions.d(size + 1)
            val content = positions.a
            val count = positions.b
            if (count != 0) {
                J0.o_2.m(1, 0, count, content, content)
            }
            content[0] = 0
            positions.b++
        }
        // The duration is always included, so entries only at 666 with duration 1332 give the
        // positions 0, 666 and 1332.
        if (!map.a(builder.duration)) {
            positions.c(builder.duration)
        }
        val size = positions.b
        if (size != 0) {
            // Sorting is needed because keys come out in slot order rather than by position, and
            // the duration is appended last.
            Arrays.sort(positions.a, 0, size)
        }
        return C.r1_2(positions, dst, builder.duration, C.E_2.d)
    }

    class FloatEntry<T>(@Suppress("UNUSED_PARAMETER") kind: Int) : ListenerHolder() {
        /**
         * Two entries are equal when both their float data and their state are equal; the
         * constructor argument plays no part.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other is FloatEntry<*>) {
                if ((other.data as Float?) == (data as Float?) && (other.state as C.D_2?) == (state as C.D_2?)) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            val value = data as Float?
            val partial = C.V_2.a(0, (value?.hashCode() ?: 0) * 31, 31)
            return (state as C.D_2).hashCode() + partial
        }

        // entries only carry a value and an easing
        override fun computeStart(i: Int): IntArray? = throw AbstractMethodError()

        override fun computeEnd(i: Int): IntArray? = throw AbstractMethodError()
    }

    class EntryBuilder<T> : BoundedMap<T, FloatEntry<T>>() {
        /**
         * Stores a new entry under position i with the given float and the state C.E_2.d. Callers
         * may then overwrite state on the returned entry, as the kind-3 branches of the converters
         * do.
         */
        fun add(i: Int, value: Float?): FloatEntry<T> =
            FloatEntry<T>(0).apply {
                data = value
                state = C.E_2.d
            }.also { entries.h(i, it) }
    }
}
