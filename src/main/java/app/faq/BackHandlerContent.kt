package app.faq

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class BackHandlerContent(
    private val onBack: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // click handler is remembered and rebuilt only when onBack changes
        val onClick = remember(onBack) { { onBack() } }
        // The holder's composable lambda instance is the icon content.
        @Suppress("UNCHECKED_CAST")
        IconButton(
            onClick,
            content = UserFeedbackComposables.backArrowContent as @Composable () -> Unit
        )
    }
}
