package app.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty gap of the modifier's size. */
@Composable
fun Space(modifier: Modifier) {
    Spacer(modifier)
}
