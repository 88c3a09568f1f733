package app.drawer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetExpandJob(private val bannerState: SheetState) {
    suspend fun run() {
        // Animates the sheet to SheetValue.Expanded (its internal anchored state is not public).
        bannerState.expand()
    }
}
