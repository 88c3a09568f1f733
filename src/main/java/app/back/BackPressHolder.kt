package app.back

/** The back action of the screen shown last; the GIF screen sets it to pop itself. */
object BackPressHolder {
    var onBack: (() -> Unit)? = null
}
