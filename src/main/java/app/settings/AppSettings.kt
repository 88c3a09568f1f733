package app.settings

import androidx.compose.runtime.staticCompositionLocalOf
import reader.ReaderSettings
import support.SupportContact

/**
 * Settings the host app hands to the home screen.
 */
data class AppSettings(val readerSettings: ReaderSettings?, val supportContact: SupportContact?)

/** The host's reader settings where the home screen's dialogs read them; defaults until provided. */
val LocalReaderSettings = staticCompositionLocalOf { ReaderSettings() }
