package app.sms.inbox

/** The inbox tabs, in tab order; each filters the thread list. */
enum class SmsCategory {
    Inbox,
    Contacts,
    Others,
    Groups
}
