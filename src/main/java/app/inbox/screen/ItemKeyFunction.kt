/*
 * Returns null for every valid index; an out-of-range index throws from the list lookup.
 */
package app.inbox.screen

import app.messages.model.ThreadWithUnreadCount

class ItemKeyFunction(
    private val items: List<ThreadWithUnreadCount>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
