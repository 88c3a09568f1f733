package ads

/** The reset key that search impression tracking last saw; a new key starts tracking over. */
object AdTrackingState {
    var lastResetKey: Int = 0
}
