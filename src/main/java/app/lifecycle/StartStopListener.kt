package app.lifecycle

/** Told when its host starts and stops. */
interface StartStopListener {
    fun onStart()

    fun onStop()
}
