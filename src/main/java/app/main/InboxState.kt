package app.main

import app.walkthrough.AppSection

/** The app section in front; OnSmsGranted sets INBOX before it opens the inbox. */
object InboxState {
    var section: AppSection? = null

    fun update(section: AppSection) {
        this.section = section
    }
}
