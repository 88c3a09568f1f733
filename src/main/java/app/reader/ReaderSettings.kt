package app.reader

/** The host's reader settings, under the name the settings list imports. */
typealias ReaderSettings = reader.ReaderSettings
