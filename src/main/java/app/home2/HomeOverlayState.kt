package app.home2

/**
 * Which overlay the home screen shows; 0 is none.
 */
data class HomeOverlayState(val overlay: Int)
