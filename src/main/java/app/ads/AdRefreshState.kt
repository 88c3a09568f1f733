package app.ads

/** When native ads were last requested; inbox and search share it, so requests within 1 s collapse. */
object AdRefreshState {
    var lastRefreshMillis = 0L
}
