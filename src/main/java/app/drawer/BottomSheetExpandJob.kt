package app.drawer

import androidx.compose.material3.internal.a_2
import q0.l3_2
import q0.m3_2

internal class BottomSheetExpandJob(private val bannerState: l3_2) {
    suspend fun run() {
        val state = bannerState.b
        // Targets m3_2.Expanded, passing k.c() read from the same state object.
        a_2.b(state, m3_2.Expanded, state.k.c())
    }
}
