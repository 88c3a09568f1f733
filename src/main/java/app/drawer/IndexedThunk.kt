/*
 * Returns a value picked by the fixed kind: Unit, null, or a list of pairs built from fetcher
 * loader targets.
 */
package app.drawer

import coil3.util.FetcherServiceLoaderTarget

class IndexedThunk(private val kind: Int) {
    operator fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> null
        2 -> null
        3 ->
            ac.t_2.o0(d4.r_2<Any>(), w4.n_2.a.value).map {
                @Suppress("UNCHECKED_CAST")
                val target = it as FetcherServiceLoaderTarget<Any>
                Pair(target.a(), target.type())
            }

        4 -> Unit
        else -> p0.c.a
    }
}
