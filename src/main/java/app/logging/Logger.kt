package app.logging

/** The app's log facade under the name that the package receiver imports. */
typealias Logger = logging.Logger2
