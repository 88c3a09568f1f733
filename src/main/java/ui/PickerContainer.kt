package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Holds the home screen picker's grid.
@Composable
fun PickerContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}
