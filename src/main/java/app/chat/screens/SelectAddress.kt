package app.chat.screens

import app.messages.model.Contact
import kotlin.jvm.internal.Lambda

object SelectAddress : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Input that is not a Contact throws ClassCastException. Otherwise the address is returned,
        // a missing one as empty.
        return (p1 as Contact).number()
    }
}
