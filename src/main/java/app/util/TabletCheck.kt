package app.util

/** Set by MainActivity from the screen width (600 dp or more is a tablet). */
object TabletCheck {
    var isTablet = false
}
