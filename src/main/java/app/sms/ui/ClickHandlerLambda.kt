/*
 * Acts as a clear button: with non-empty text it passes an empty string to the change handler,
 * otherwise it runs the fallback; kind only selects which types the two targets are cast to.
 */
package app.sms.ui

import app.chat.ClearTextAction
import app.chat.TextChangeHandler
import kotlin.jvm.internal.Lambda

/**
 * Clears the text, or runs the fallback when the text is already empty
 */
internal class ClickHandlerLambda(private val text: String, private val onValueChange: Function1<String, Unit>, private val fallback: Any, private val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (kind == 0) {
            if (text.isNotEmpty()) onValueChange.invoke("")
            else (fallback as () -> Unit).invoke()
        } else {
            if (text.isNotEmpty()) (onValueChange as TextChangeHandler).invoke("")
            else (fallback as ClearTextAction).invoke()
        }
    }
}
