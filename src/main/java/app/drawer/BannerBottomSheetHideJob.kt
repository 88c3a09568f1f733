package app.drawer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class BannerBottomSheetHideJob(private val bannerState: SheetState) {
    suspend fun run() {
        // Any work sequenced after this job waits until bannerState.hide() returns.
        bannerState.hide()
    }
}
