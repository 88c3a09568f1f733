/*
 * Sealed Action supertype, implemented here by ClickAction, PendingAction and ResponseAction.
 */
package app.widget.remote

import androidx.glance.action.Action

internal sealed interface TargetAction : Action
