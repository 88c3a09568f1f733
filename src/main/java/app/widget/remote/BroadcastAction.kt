/*
 * Memberless marker implementing the sealed TypedAction, like ActivityAction and ServiceAction.
 */
package app.widget.remote

internal class BroadcastAction : TypedAction
