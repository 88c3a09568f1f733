package app.sms.inbox

/** The conversation's bottom bar: the composer (DEFAULT) or the selected message's actions (OPERATE). */
enum class MenuAction {
    DEFAULT,
    OPERATE,
}
