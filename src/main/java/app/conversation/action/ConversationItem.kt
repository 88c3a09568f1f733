/*
 * Contract giving implementers a Long timestamp and a read flag.
 */
package app.conversation.action

interface ConversationItem {
    val timestamp: Long

    fun isRead(): Boolean
}
