package app.ads

/** When the search ads were last refreshed, shared by every search screen. */
object AdRefreshState {
    var lastRefreshMillis: Long = 0L
}
