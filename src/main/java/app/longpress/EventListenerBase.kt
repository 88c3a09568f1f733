package app.longpress

/**
 * Common type of the listeners kept by CallbackRegistry.
 */
interface EventListenerBase
