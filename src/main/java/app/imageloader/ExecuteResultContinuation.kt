/*
 * Runs a request through the full interceptor chain from index zero, flagging whether a cached
 * placeholder exists.
 */
package app.imageloader

internal suspend fun RealImageLoader.ExecuteResultContinuation(
    request: ImageRequest,
    size: Size,
    eventListener: EventListener,
    cachedPlaceholder: Image?,
): Any? =
    RealInterceptorChain(
        request,
        components.interceptors,
        0,
        request,
        size,
        eventListener,
        cachedPlaceholder != null,
    ).proceed()
