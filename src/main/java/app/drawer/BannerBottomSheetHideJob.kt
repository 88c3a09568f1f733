package app.drawer

import q0.l3_2

internal class BannerBottomSheetHideJob(private val bannerState: l3_2) {
    suspend fun run() {
        // Any work sequenced after this job waits until bannerState.b() returns.
        bannerState.b()
    }
}
