package app.widget.remote

import android.os.Bundle
import androidx.glance.action.ActionParameters
import androidx.glance.action.StartActivityAction
import androidx.glance.action.actionParametersOf

/**
 * No activity options (null) and no parameters (an empty set; the library type is not nullable).
 */
internal class NullParameters : StartActivityAction {
    override val activityOptions: Bundle? = null
    override val parameters: ActionParameters = actionParametersOf()
}
