/*
 * Calls VmPolicy.Builder.permitUnsafeIntentLaunch, an API 31 method, and returns that builder for
 * chaining.
 */
package app.widget.remote

import android.os.StrictMode

object StrictModeConfigurer {
    fun allowUnsafeIntentLaunch(builder: StrictMode.VmPolicy.Builder) = builder.permitUnsafeIntentLaunch()
}
