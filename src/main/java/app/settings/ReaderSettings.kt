package app.settings

/** The host's reader settings, under the name the long-press card imports. */
typealias ReaderSettings = reader.ReaderSettings
