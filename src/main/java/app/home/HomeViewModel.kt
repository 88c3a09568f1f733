package app.home

/** The home screen's callers name the activity (its storage, memory and device profile) so. */
typealias HomeViewModel = HomeScreen
