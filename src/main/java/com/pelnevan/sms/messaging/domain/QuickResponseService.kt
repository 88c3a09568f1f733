/*
 * Declares a service whose onBind returns null, so no client can bind to it.
 */
package com.pelnevan.sms.messaging.domain

import android.app.Service
import android.content.Intent
import android.os.IBinder

class QuickResponseService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
