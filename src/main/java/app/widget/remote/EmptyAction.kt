/*
 * Memberless Glance Action, the type LegacyCheckedMapper's constructor takes as its host.
 */
package app.widget.remote

import androidx.glance.action.Action

internal class EmptyAction : Action
