package app.sms

import android.content.Context

/** Sends SMS/MMS for the app, with the context it sends from. */
class MessageTransaction(val context: Context)
