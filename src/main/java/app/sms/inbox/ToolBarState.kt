/*
 * Modes of the inbox toolbar; SmsInboxState starts in MENU.
 */
package app.sms.inbox

enum class ToolBarState{
    SEARCH,
    MENU,
    SELECTED
}
