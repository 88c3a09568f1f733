/*
 * Memberless marker implementing the sealed TargetAction, like ClickAction and PendingAction.
 */
package app.widget.remote

internal class ResponseAction : TargetAction
