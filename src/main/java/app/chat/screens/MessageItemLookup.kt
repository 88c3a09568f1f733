/*
 * Supplies a content type of null for every contact row index.
 */
package app.chat.screens

import app.messages.model.Contact

class MessageItemLookup(

    private val items: List<Contact>

) : (Int) -> Any? {

    override fun invoke(

        index: Int

    ): Any? {

        val item = items[index]

        return null

    }

}
