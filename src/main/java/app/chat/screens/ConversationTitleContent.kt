/*
 * Renders one left-aligned, vertically centered row with the state's shown name in bold
 * title-medium text, followed by its shown time in smaller title-small text. The class is itself a
 * composable function object, so an instance can fill any composable lambda slot, and screenState
 * is read again on each invocation.
 */
package app.chat.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import platform.builders.AppColors

class ConversationTitleContent(
    private val screenState: MediaPlayerState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val appTypography = MaterialTheme.typography

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Both texts are limited to one line. Weight 700 is the bold step of the Compose font
            // weight scale.
            Text(
                text = screenState.shownName,
                color = AppColors.textColor,
                fontSize = appTypography.titleMedium.fontSize,
                fontWeight = FontWeight(700),
                maxLines = 1
            )

            Text(
                text = screenState.shownTime,
                color = AppColors.textColor,
                fontSize = appTypography.titleSmall.fontSize,
                maxLines = 1
                )

        }
    }
}
