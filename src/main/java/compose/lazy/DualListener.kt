/*
 * observe forwards each request to addListener, and implementers supply both the add and the
 * remove handler.
 */
package compose.lazy

internal interface DualListener : ResultObserver {
    override fun observe(value: PrefetchSession.Request) {
        addListener(value)
    }

    fun removeListener(value: PrefetchSession.Request)

    fun addListener(value: PrefetchSession.Request)
}
