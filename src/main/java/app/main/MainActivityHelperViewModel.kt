package app.main

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore
import app.navigation.Route
import app.sms.ContentProviderSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.net.URLDecoder
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * ViewModel that handles certain logic for MainActivity.
 */
class MainActivityHelperViewModel(
    /**
     * Application object.
     */
    internal val application: Application,

    /**
     * Content provider sync object.
     */
    private val contentProviderSync: ContentProviderSync,

    /**
     * Datastore for getting the shared preferences.
     */
    val dataStore: PreferencesDataStore
) : ViewModel() {

    /**
     * Written by ChatDestinationLambda. It starts as null, which means no chat has been requested
     * yet.
     */
    internal val mutableChatDestination = MutableStateFlow<String?>(null)

    /**
     * Read-only status property for chat destination.
     */
    val chatDestination: StateFlow<String?> = mutableChatDestination

    internal val mutableStatus = MutableStateFlow("")

    /**
     * Read-only status property for status message.
     */
    val status: StateFlow<String> = mutableStatus

    /**
     * Get chat destination from intent data URI.
     *
     * @param intent The original intent.
     * @return String of chat destination in the format "chat?thread_id=[THREAD_ID]&from_destination=intent",
     * otherwise the intent's "destination" extra.
     */
    suspend fun getChatDestination(intent: Intent): String? {
        var chatDestination: String? = null
        val context = application.applicationContext

        val intentDataString = intent.dataString
        // The contact and thread lookups run on the IO dispatcher. Without data or READ_CONTACTS,
        // this block does nothing.
        withContext(Dispatchers.IO) {
            // Check if app has Contacts permissions.
            if (intentDataString != null && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CONTACTS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // Get thread ID associated with contact.
                val data = URLDecoder.decode(intentDataString, "UTF-8")
                // Every non-digit is stripped, so decoded data "tel:555-0100" becomes "5550100".
                // That digit string is the address that gets looked up.
                val pattern: Pattern = Pattern.compile("\\D")
                val matcher: Matcher = pattern.matcher(data)
                val phoneNumber = matcher.replaceAll("")
                val recipient = contentProviderSync.dao.getContact(phoneNumber)
                recipient?.let {
                    val nativeThread = contentProviderSync.dao.findEntryByIds(1, listOf(recipient.id))
                    val nativeThreadId = nativeThread?.threadId
                    // This is set only when the matched recipient has an existing thread.
                    if (nativeThreadId != null) {
                        chatDestination =
                            "${Route.Chat.route}?thread_id=$nativeThreadId&from_destination=intent"
                    }
                }
            }
        }

        // The "destination" extra is used when the data is absent, permission is denied or no
        // recipient with a thread matches. The result can still be null.
        if (chatDestination == null) {
            chatDestination = intent.getStringExtra("destination")
        }

        return chatDestination
    }

    /**
     * Checks whether the user has viewed the first walkthrough.
     *
     * @return Boolean whether seen the walkthrough.
     */
    suspend fun isWalkthroughSeen(): Boolean {
        // An unset key reads as false.
        return dataStore.observeKey(PreferenceKeys.isWalkthroughSeen).first() ?: false
    }

}
