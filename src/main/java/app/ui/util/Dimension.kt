package app.ui.util

/** A size in dp, as a number for scaledDp. */
fun dimension(value: Int): Float = value.toFloat()
