package app.ui.destination

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The dev menu destination; the tree holds no content for it, so the page is empty.
@Composable
fun DefaultDestinationScreen() {
    Box(Modifier.fillMaxSize())
}
