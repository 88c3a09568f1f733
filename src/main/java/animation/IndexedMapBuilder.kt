package animation

import androidx.collection.MutableIntList
import androidx.collection.MutableIntObjectMap
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedKeyframeSpecElementInfo
import androidx.compose.animation.core.VectorizedKeyframesSpec

class IndexedMapBuilder<T>(@JvmField val source: IndexedMapBuilder.EntryBuilder<T>) : DurationBasedAnimationSpec<T> {
    @Suppress("UNCHECKED_CAST")
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedKeyframesSpec<V> {
        val builder = source
        val map = builder.entries
        // The two extra slots leave room for position 0 and the duration, which are added below.
        val positions = MutableIntList(map.size + 2)
        val dst = MutableIntObjectMap<VectorizedKeyframeSpecElementInfo<V>>(map.size)
        map.forEach { key, value ->
            val entry = value as FloatEntry<*>
            positions.add(key)
            dst[key] = VectorizedKeyframeSpecElementInfo(
                (converter.convertToVector as (Any?) -> Any?).invoke(entry.data as Float?) as V,
                entry.state as Easing
            )
        }

        // Positions always start at 0 and end with the duration, so the first and last ranges are
        // bounded.
        if (!map.containsKey(0)) {
            // Position 0 gets only an index here, with no converted value in dst.
            positions.add(0, 0)
        }
        if (!map.containsKey(builder.duration)) {
            positions.add(builder.duration)
        }
        // Positions come out in hash order, so they are sorted before use.
        positions.sort()
        return VectorizedKeyframesSpec(positions, dst, builder.duration, LinearEasing)
    }

    class FloatEntry<T>(@Suppress("UNUSED_PARAMETER") kind: Int) : ListenerHolder() {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other is FloatEntry<*>) {
                // Only the value and easing are compared, so equal keyframes at different
                // positions are equal.
                if ((other.data as Float?) == (data as Float?) && (other.state as Easing?) == (state as Easing?)) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            val value = data as Float?
            val partial = C.V_2.a(0, (value?.hashCode() ?: 0) * 31, 31)
            // state must be non-null here or the cast throws.
            return (state as Easing).hashCode() + partial
        }

        // entries only carry a value and an easing
        override fun computeStart(i: Int): IntArray? = throw AbstractMethodError()

        override fun computeEnd(i: Int): IntArray? = throw AbstractMethodError()
    }

    class EntryBuilder<T> : BoundedMap<T, FloatEntry<T>>() {
        fun add(i: Int, value: Float?): FloatEntry<T> =
            FloatEntry<T>(0).apply {
                data = value
                // Each entry starts with easing LinearEasing; callers may replace state afterwards.
                state = LinearEasing
            }.also { entries[i] = it }
    }
}
