/*
 * Picks a value for each conversation item by its type: a date separator gives its message's id,
 * an ad gives its own id, an article gives null, and any other item gives its timestamp.
 */
package app.chat.screens

import app.conversation.action.ConversationArticleItem
import app.conversation.action.ConversationItem
import app.messages.model.DateSeparatorItem
import app.conversation.action.ConversationAdItem

class MessageTimestampSelector :

    (ConversationItem) -> Any? {

    override fun invoke(

        item: ConversationItem

    ): Any? {

        return when (item) {

            is DateSeparatorItem ->

                item.message.id

            is ConversationAdItem ->

                item.id

            is ConversationArticleItem ->

                null

            else ->

                item.timestamp

        }

    }

}
