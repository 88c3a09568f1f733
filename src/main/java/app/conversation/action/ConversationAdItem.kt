/*
 * An ad row whose random id decides equality and whose timestamp is always now.
 */
package app.conversation.action

data class ConversationAdItem(
    val id: Int = (9999..9999999).random(),
) : ConversationItem {
    override val timestamp: Long
        get() = System.currentTimeMillis()

    override fun isRead(): Boolean
        = false
}
