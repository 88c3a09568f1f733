/*
 * Sealed Action supertype, implemented here by ActivityAction, BroadcastAction, CallbackAction and
 * ServiceAction.
 */
package app.widget.remote

import androidx.glance.action.Action

internal sealed interface TypedAction : Action
