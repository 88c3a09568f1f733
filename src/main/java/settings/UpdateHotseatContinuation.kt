package settings

// Holds the suffix appended to an interstitial's placement name in its events; nothing sets it yet.
object UpdateHotseatContinuation {
    var placementSuffix = ""
}
