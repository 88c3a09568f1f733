/*
 * Parameter mapper that returns its input unchanged, the same behaviour as PassThroughMapper;
 * callers can share the JvmField instance.
 */
package app.widget.remote

import androidx.glance.action.ActionParameters

internal class IdentityMapper : (ActionParameters) -> ActionParameters {
    override fun invoke(param: ActionParameters) = param

    companion object {
        @JvmField
        val instance: IdentityMapper = IdentityMapper()
    }
}
