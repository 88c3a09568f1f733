package ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A list row's click target. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
