/*
 * Holds the Boolean parameter key that LegacyCheckedMapper sets to true below API 31.
 */
package app.widget.remote

import androidx.glance.action.ActionParameters

internal object CheckedKeys {
    @JvmField
    val checkedKey: ActionParameters.Key<Boolean> = ActionParameters.Key<Boolean>("android.widget.extra.CHECKED")
}
