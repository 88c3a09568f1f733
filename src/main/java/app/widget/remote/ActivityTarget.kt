package app.widget.remote

import androidx.glance.action.Action
import androidx.glance.action.MutableActionParameters

/**
 * Pairs the ActionProvider class to run with its MutableActionParameters.
 */
internal class ActivityTarget(val targetClass: Class<out ActionProvider>, val parameters: MutableActionParameters) : Action
