package app.longpress

/**
 * Base of the long-press callback types registered with CallbackRegistry.
 */
interface AppsRepository : EventListenerBase
