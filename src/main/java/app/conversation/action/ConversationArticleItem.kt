/*
 * An article row that is never read and whose timestamp comes fresh from the clock on each read.
 */
package app.conversation.action

class ConversationArticleItem : ConversationItem{
    override fun isRead(): Boolean
        = false

    /**
     * Every instance equals every other, which matches the constant hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (this===other){
            true
        }else if (other !is ConversationArticleItem){
            false
        }else{
            true
        }
    }

    override val timestamp: Long
        get() = System.currentTimeMillis()

    override fun hashCode(): Int {
        return 0.hashCode()
    }

    override fun toString(): String {
        return "ConversationArticle(provider=null, title=null, previewText=null, image=0, link=null)"
    }
}
