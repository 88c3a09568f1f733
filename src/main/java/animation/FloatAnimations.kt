package animation

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

object FloatAnimations {
    @JvmStatic
    fun rememberFloatAnimation(
        n: InfiniteTransition,
        f: Float,
        l: InfiniteRepeatableSpec<*>,
        s: String?,
        k: Composer,
        i: Int,
        i2: Int
    ): InfiniteTransition.TransitionAnimationState<*, *> {
        // mask bit 8 is set when no label was passed
        val label = if ((i2 and 8) != 0) "FloatAnimation" else s
        // Start is fixed at 0. Bits of i are shifted into the 0x70000 field, e.g. i = 0x2000 gives
        // 0x10000, so the flags are 0x181b8.
        return createFloatAnimation(n, 0.0f, f, Float.VectorConverter, l, label, k, 0x81b8 or ((i shl 3) and 0x70000), 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createFloatAnimation(
        n: InfiniteTransition,
        number: Number,
        number2: Number,
        p0: TwoWayConverter<*, *>,
        l: InfiniteRepeatableSpec<*>,
        s: String?,
        k: Composer,
        i: Int,
        i2: Int
    ): InfiniteTransition.TransitionAnimationState<*, *> {
        val empty = Composer.Empty
        var remembered = k.rememberedValue()
        // The empty sentinel means nothing is stored in this slot yet, so the animation is created
        // once and kept with k.updateRememberedValue.
        if (remembered === empty) {
            val created = n.TransitionAnimationState(number, number2, p0, l, s ?: "ValueAnimation")
            k.updateRememberedValue(created)
            remembered = created
        }
        val animatedValue = remembered as InfiniteTransition.TransitionAnimationState<*, *>
        // the update lambda is recreated when the spec argument changed
        val specChanged = (((0xe000 and i) xor 0x6000) > 16384 && k.changed(l)) || (i and 0x6000) == 16384
        var update = k.rememberedValue()
        if (specChanged || update === empty) {
            update = C.P_2(number, animatedValue, number2, l)
            k.updateRememberedValue(update)
        }
        k.recordSideEffect(update as () -> Unit)
        val transitionChanged = k.changed(n)
        var effect = k.rememberedValue()
        if (transitionChanged || effect === empty) {
            effect = C.Q_2(0, n, animatedValue)
            k.updateRememberedValue(effect)
        }
        // The effect is passed on every call; only its lambda is replaced when n changes.
        DisposableEffect(animatedValue, effect as DisposableEffectScope.() -> DisposableEffectResult, k, 0)
        return animatedValue
    }

    @JvmStatic
    fun rememberAnimationHolder(s: String?, k: Composer, i: Int): InfiniteTransition {
        var remembered = k.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = InfiniteTransition(s ?: "InfiniteTransition")
            k.updateRememberedValue(remembered)
        }
        val transition = remembered as InfiniteTransition
        transition.run(k, 0)
        return transition
    }
}
