/*
 * Renders a 4dp-padded icon button whose click handler is built from the phone, formatter and
 * clear action.
 */
package app.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sms.ui.ClickHandlerLambda

class ActionButtonContent(
    private val phone: String,
    private val formatter: TextChangeHandler,
    private val onClick: ClearTextAction
) {

    @Composable
    operator fun invoke() {
        // Keyed on all three constructor values, so a new ClickHandlerLambda is built only when
        // one of them changes and the same instance is reused otherwise.
        val clickHandler = remember(phone, formatter, onClick) {
            ClickHandlerLambda(phone, formatter, onClick, 1)
        }
        IconButton(
            onClick = clickHandler,
            modifier = Modifier.padding(4.dp),
            content = closeIconLambda,
        )
    }

}
