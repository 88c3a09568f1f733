package app.back

/** The back action of the screen composed last; each screen sets it when composed. */
object BackPressHolder {
    var onBack: () -> Unit = {}
}
