package app.widget.remote

import x2.a_2
import x2.f_2

/**
 * Pairs the ActionProvider class to run with its f_2 parameters.
 */
internal class ActivityTarget(val targetClass: Class<out ActionProvider>, val parameters: f_2) : a_2
