/*
 * Five kinds of component an action can launch, from activity to callback.
 */
package app.widget.remote

internal enum class LaunchTarget {
    ACTIVITY,
    BROADCAST,
    SERVICE,
    FOREGROUND_SERVICE,
    CALLBACK
}
