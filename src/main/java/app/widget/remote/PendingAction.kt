/*
 * Memberless marker implementing the sealed TargetAction, like ClickAction and ResponseAction.
 */
package app.widget.remote

internal class PendingAction : TargetAction
