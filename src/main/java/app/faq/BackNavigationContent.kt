/*
 * Composable app bar whose only control is a navigation icon that forwards clicks to the caller's
 * onBackClick; the title slot is deliberately empty.
 */
package app.faq

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

// Top bar with a back button, drawn on the surface color
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackNavigationContent(onBackClick: () -> Unit) {

    // Giving scrolledContainerColor the same surface color keeps the bar from changing tint when
    // content scrolls beneath it.
    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // A null contentDescription leaves the icon without a spoken label for
                // accessibility services.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
            scrolledContainerColor = MaterialTheme.colorScheme.surface
        )
    )


}
