package com.pelnevan.sms

import android.app.Activity
import android.view.Window
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * As on a device, getWindow() is null until the activity is attached (app.home.HomeScreen reads it
 * in its constructor); Robolectric's own shadow would make a window then and fail without a base context.
 */
@Implements(Activity::class)
class DeviceWindowShadow : ShadowActivity() {
    @Implementation
    override fun getWindow(): Window? =
        if (org.robolectric.util.ReflectionHelpers.getField<Any?>(realActivity, "mBase") == null) null else super.getWindow()
}
