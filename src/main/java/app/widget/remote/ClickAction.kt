/*
 * Memberless marker, one of the TargetAction kinds alongside PendingAction and ResponseAction.
 */
package app.widget.remote

internal class ClickAction : TargetAction
