/*
 * Keeps float animations and their holder across calls by reading a stored value with k.x() and,
 * when it is the empty marker, creating one and storing it with k.r(). createFloatAnimation reads
 * and stores three values in a fixed order: the animation, its update lambda and its effect.
 * Callers must keep that order the same from call to call. rememberFloatAnimation supplies a start
 * of 0 and a default label, then delegates.
 */
package animation

object FloatAnimations {
    @JvmStatic
    fun rememberFloatAnimation(
        n: C.N_2,
        f: Float,
        l: C.L_2,
        s: String?,
        k: t0.k_2,
        i: Int,
        i2: Int
    ): C.N_2.a_2<*, *> {
        // mask bit 8 is set when no label was passed
        val label = if ((i2 and 8) != 0) "FloatAnimation" else s
        // The bits of i shifted left by 3 and masked to 0x70000 are OR-ed with the fixed 0x81b8;
        // for example, i = 0x2000 gives 0x181b8.
        return createFloatAnimation(n, 0.0f, f, C.g1_2.a, l, label, k, 0x81b8 or ((i shl 3) and 0x70000), 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createFloatAnimation(
        n: C.N_2,
        number: Number,
        number2: Number,
        p0: C.P0_2,
        l: C.L_2,
        s: String?,
        k: t0.k_2,
        i: Int,
        i2: Int
    ): C.N_2.a_2<*, *> {
        val empty = t0.k_2.a_2.a
        var remembered = k.x()
        if (remembered === empty) {
            val created = n.a_2(number, number2, p0, l)
            k.r(created)
            remembered = created
        }
        val animatedValue = remembered as C.N_2.a_2<*, *>
        // the update lambda is recreated when the spec argument changed
        val specChanged = (((0xe000 and i) xor 0x6000) > 16384 && k.z(l)) || (i and 0x6000) == 16384
        var update = k.x()
        if (specChanged || update === empty) {
            update = C.P_2(number, animatedValue, number2, l)
            k.r(update)
        }
        // The update lambda goes to k.E on every call, not only when it is rebuilt.
        k.E(update as () -> Unit)
        val transitionChanged = k.z(n)
        var effect = k.x()
        if (transitionChanged || effect === empty) {
            effect = C.Q_2(0, n, animatedValue)
            k.r(effect)
        }
        // The effect is rebuilt only when k.z(n) reports a change or nothing is stored yet.
        t0.P_2.b(animatedValue, effect as (t0.M_2) -> t0.L_2, k)
        return animatedValue
    }

    @JvmStatic
    fun rememberAnimationHolder(s: String?, k: t0.k_2, i: Int): C.N_2 {
        var remembered = k.x()
        if (remembered === t0.k_2.a_2.a) {
            remembered = C.N_2()
            k.r(remembered)
        }
        val transition = remembered as C.N_2
        // a(k, 0) runs on every call, including the first one, after the holder has been stored.
        transition.a(k, 0)
        return transition
    }
}
