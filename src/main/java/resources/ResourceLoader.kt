package resources

import com.pelnevan.sms.AppConfiguration

/**
 * Reads the app's own resources through the Resources that MessengerApplication stores in
 * AppConfiguration; before that, a string reads as empty.
 */
object ResourceLoader {
    fun getString(id: Int): String = AppConfiguration.resources?.getString(id) ?: ""
}
