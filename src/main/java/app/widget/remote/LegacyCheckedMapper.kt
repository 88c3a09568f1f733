package app.widget.remote

import android.os.Build
import androidx.glance.action.ActionParameters
import androidx.glance.action.toMutableParameters

internal class LegacyCheckedMapper(private val host: EmptyAction) : (ActionParameters) -> ActionParameters {
    // Below API 31 the checked extra is added to a mutable copy of the parameters.
    override fun invoke(input: ActionParameters): ActionParameters =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // The map is copied, so the input's own parameters are never modified.
            val retval = input.toMutableParameters()

            // Always set to true here; no checked state is read from the input.
            retval[CheckedKeys.checkedKey] = true
            retval
        } else {
            // From API 31 the input is returned as is, with no key added.
            input
        }
}
