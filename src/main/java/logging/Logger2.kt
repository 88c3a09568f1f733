package logging

import timber.log.Timber

/**
 * The app's log facade. Callers reach it as `Logger2`, `Logger2.instance`, `.logger` or `.writer`;
 * every entry goes to Timber. A Throwable among the arguments is logged as the error's cause.
 */
object Logger2 {
    val instance: Logger2 get() = this
    val logger: Logger2 get() = this
    val writer: Logger2 get() = this
    val default: Logger2 get() = this
    val shared: Logger2 get() = this

    fun log(vararg parts: Any?) = Timber.d(text(parts))
    fun d(vararg parts: Any?) = Timber.d(text(parts))
    fun debug(vararg parts: Any?) = Timber.d(text(parts))
    fun logDebug(vararg parts: Any?) = Timber.d(text(parts))
    fun logEvent(vararg parts: Any?) = Timber.i(text(parts))
    fun i(vararg parts: Any?) = Timber.i(text(parts))
    fun info(vararg parts: Any?) = Timber.i(text(parts))
    fun logInfo(vararg parts: Any?) = Timber.i(text(parts))
    fun warn(vararg parts: Any?) = Timber.w(cause(parts), text(parts))
    fun e(vararg parts: Any?) = Timber.e(cause(parts), text(parts))
    fun error(vararg parts: Any?) = Timber.e(cause(parts), text(parts))
    fun logError(vararg parts: Any?) = Timber.e(cause(parts), text(parts))
    fun logException(vararg parts: Any?) = Timber.e(cause(parts), text(parts))
    fun report(vararg parts: Any?) = Timber.e(cause(parts), text(parts))
    fun reportException(vararg parts: Any?) = Timber.e(cause(parts), text(parts))

    private fun cause(parts: Array<out Any?>): Throwable? = parts.firstOrNull { it is Throwable } as Throwable?

    private fun text(parts: Array<out Any?>): String = parts.filter { it !is Throwable }.joinToString(" ")
}

/** The same facade under the name that half of the callers use. */
typealias Logger = Logger2
