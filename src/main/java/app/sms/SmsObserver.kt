/*
 * Watches a content URI and, after each change, starts a contact sync on the IO dispatcher when
 * READ_SMS has been granted.
 */
package app.sms

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import androidx.core.content.ContextCompat
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmsObserver(
    private val contentProviderSync: ContentProviderSync,
    private val context: Context
) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        Logger.debug("Changed")
        // Without READ_SMS the change is only logged and no sync starts.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            // Each change creates a new scope that is never cancelled, so syncs can overlap.
            CoroutineScope(Dispatchers.IO).launch {
                SyncContactsCoroutine(contentProviderSync, context)()
            }
        }
    }
}
