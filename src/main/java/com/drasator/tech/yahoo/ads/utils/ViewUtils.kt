/*
 * Toggles light or dark status and navigation bar icons on an activity's window, and reports
 * whether the app targets, or the device runs, API level 35.
 */
package com.drasator.tech.yahoo.ads.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.core.view.WindowCompat

// Bar icon style of the ad screens: a dark bar gets light icons.
object ViewUtils {
    fun Activity.setStatusBarStyle(isDark: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isDark
    }

    fun Activity.setNavBarStyle(isDark: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = !isDark
    }
}

/**
 * Reads the app's declared target SDK, not the device's, so an app targeting 34 gets false even on
 * a 35 device.
 */
fun Context.isAtLeastTarget35(): Boolean = applicationInfo.targetSdkVersion >= 35

fun isAtLeastDevice35(): Boolean = Build.VERSION.SDK_INT >= 35
