/*
 * Returns its ActionParameters unchanged, like IdentityMapper; the JvmField instance gives Java
 * callers a static field.
 */
package app.widget.remote

import androidx.glance.action.ActionParameters

internal class PassThroughMapper : (ActionParameters) -> ActionParameters {
    override fun invoke(input: ActionParameters) = input

    companion object {
        @JvmField
        val instance = PassThroughMapper()
    }
}
