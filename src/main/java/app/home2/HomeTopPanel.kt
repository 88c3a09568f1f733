package app.home2

import androidx.compose.runtime.Composable

/**
 * Content of the page above home; with none, the vertical pager has no top page.
 */
data class HomeTopPanel(val topContent: (@Composable () -> Unit)?)
