/*
 * Receives a broadcast and only writes one info log line, without reading the context or the
 * intent.
 */
package com.pelnevan.sms.messaging.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger2

class SmsPermissionDefaultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger2.instance.info("SMS Delivery")
    }
}
