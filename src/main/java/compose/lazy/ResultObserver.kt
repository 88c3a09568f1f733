/*
 * Single-method callback invoked with a prefetch session request.
 */
package compose.lazy

internal fun interface ResultObserver {
    fun observe(value: PrefetchSession.Request)
}
