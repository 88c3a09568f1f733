package app.walkthrough

/** Sections of the app that InboxState can be set to. */
enum class AppSection {
    INBOX
}
