package app.ads.mediation

/** Whether the ads of each placement may be shown, keyed by placement id. */
class AdVisibilityController {
    val visibleByPlacement = mutableMapOf<String, Boolean>()

    fun setVisible(placementId: String, visible: Boolean) {
        visibleByPlacement[placementId] = visible
    }
}
