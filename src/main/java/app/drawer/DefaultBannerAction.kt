/*
 * Suspending wrapper that invokes the optional click callback and does nothing when it is null.
 */
package app.drawer

internal suspend fun DefaultBannerAction(onClick: (() -> Unit)?) {
    onClick?.invoke()
}
