/*
 * Immutable value for one installed app activity, with optional colour, version and icon, usable
 * as a HomeItem.
 */
package app.apps

import android.graphics.drawable.Drawable

data class InstalledApp @JvmOverloads constructor(
    @JvmField val appId: String,

    @JvmField val appName: String,

    @JvmField val packageName: String,

    @JvmField val activityName: String,

    @JvmField val dominantColor: Int?,

    @JvmField val versionName: String?,

    @JvmField val wasOriginallyAdaptive: Boolean,

    @JvmField val icon: Drawable? = null
) : HomeItem
