package app.home

import t0.t0_2

class HomeScreenState {
    init {
        // Allocated but never stored.
        t0_2(1)
    }

    val categoryState = C.p_2.A(null)
    val pagesState = C.p_2.A(null)
    val indexState = C.p_2.A(null)
    val scrollState = t0_2(2)
    val enabledState = C.p_2.A(false)

    /**
     * Returns null until an index is stored. A non-Int value throws on the cast.
     */
    fun getIndex(): Int? {
        return indexState.value as Int?
    }
}
