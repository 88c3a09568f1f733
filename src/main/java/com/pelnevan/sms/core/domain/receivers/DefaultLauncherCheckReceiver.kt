/*
 * On each broadcast, resolves which activity would handle a HOME intent, compares its package with
 * this app's package, and sends the result as a string under the key granted.
 */
package com.pelnevan.sms.core.domain.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import timber.log.Timber
import tracking.TrackingApi
import tracking.TrackingEvents

// Reports whether this app is currently the default home launcher
class DefaultLauncherCheckReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("Tracked launcher default status")
        val launcherIntent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)

        val resolveInfo: ResolveInfo? = context.packageManager.resolveActivity(
            launcherIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // If nothing resolves, or the resolved entry has no activity, this stays null, never
        // equals the package name, and the event reports false.
        val currentLauncherName = resolveInfo?.activityInfo?.packageName

        val isDefaultLauncher = (currentLauncherName == context.packageName).toString()

        TrackingApi.trackEvent(
            event = TrackingEvents.defaultLauncherCheck(mapOf("granted" to isDefaultLauncher)), false)
    }
}
