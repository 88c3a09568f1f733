/*
 * Memberless marker implementing the sealed TypedAction, like ActivityAction and BroadcastAction.
 */
package app.widget.remote

internal class CallbackAction : TypedAction
