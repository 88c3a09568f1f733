package app.apps

import android.graphics.drawable.Drawable

/**
 * Implements HomeItem; icon defaults to null, so an entry can be built without a Drawable.
 */
data class InstalledApp(
    val id: String,

    val appName: String,

    val packageName: String,

    val activityName: String,

    val dominantColor: Int?,

    val versionName: String?,

    val wasOriginallyAdaptive: Boolean,

    val icon: Drawable? = null
) : HomeItem
