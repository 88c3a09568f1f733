package app.settings

import reader.ReaderSettings
import support.SupportContact

/**
 * Settings the host app hands to the home screen.
 */
data class AppSettings(val readerSettings: ReaderSettings?, val supportContact: SupportContact?)
