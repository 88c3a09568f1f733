package app.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks.Callbacks

// The right-swipe page: content fills the page. While the page is the pager's current one (more
// than half revealed) it reports itself shown to the screen-visibility callback, and hidden when it
// leaves, so the inbox is ACTIVE only while it shows.
@Composable
fun FirstPage(progress: Float, content: @Composable () -> Unit) {
    val shown = progress > 0.5f
    val reported = remember { mutableStateOf(false) }
    LaunchedEffect(shown) {
        val callback = Callbacks.screenVisibilityCallback ?: return@LaunchedEffect
        if (shown) callback.onAction("right_swipe") else if (reported.value) callback.onDismiss()
        reported.value = shown
    }
    DisposableEffect(Unit) {
        onDispose { if (reported.value) Callbacks.screenVisibilityCallback?.onDismiss() }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        content()
    }
}
