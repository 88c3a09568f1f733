/*
 * Memberless marker, one of the TypedAction kinds alongside broadcast, service and callback.
 */
package app.widget.remote

internal class ActivityAction : TypedAction
