package app.chat.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ConversationScreenComposables {
    // Content of the button that scrolls the conversation back to its latest message.
    val iconButtonContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
    }
}
