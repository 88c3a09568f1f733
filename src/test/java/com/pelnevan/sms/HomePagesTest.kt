package com.pelnevan.sms

import app.apps.MaxPageCountCombiner
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home pager shows as many pages as the fuller of the app grid and the widget grid. */
class HomePagesTest {
    @Test
    fun emptyGridsStillShowOnePageAndTheFullerGridWins() {
        assertEquals(1, MaxPageCountCombiner.combine(0, 0))
        assertEquals(3, MaxPageCountCombiner.combine(0, 3))
        assertEquals(4, MaxPageCountCombiner.combine(4, 2))
    }
}
