package app.navigation

/**
 * A one-shot handler for the next home button press; HomeScreen runs it instead of onHomePressed
 * and clears it.
 */
object HomePressHandler {
    var onHomePress: (() -> Unit)? = null
}
