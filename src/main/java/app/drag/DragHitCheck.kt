package app.drag

import Zb.G_2

import c1.r_2

import t0.n0_2

import app.functions.l_2

class DragHitCheck(
    val position: Long,
    val extent: Long,
    val visibleState: n0_2
) : l_2 {
    /**
     * Updates visibleState from a hit test of position and extent against coordinates.
     */
    override fun invoke(o: Any?): Any {
        val coordinates = o as r_2
        val contains = C1.n_2.h(coordinates).a(L0.b_2.h(position, extent))
        visibleState.setValue(contains)
        return G_2.a
    }
}
