/*
 * Exposes the library's MMS PushReceiver under this package, adding no behavior.
 */
package com.pelnevan.sms.messaging.domain

import com.android.mms.transaction.PushReceiver

class MmsMessageReceiver: PushReceiver() {

}
