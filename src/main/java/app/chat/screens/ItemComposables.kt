package app.chat.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ItemComposables {
    /** First row of the suggestions when no number row is shown (as tall as that row's gap). */
    val spacerComposable: @Composable () -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
