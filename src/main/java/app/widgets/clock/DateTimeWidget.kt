/*
 * Keeps the current time in Compose state, refreshed about once a second by a coroutine, and
 * passes it to DateTimeText as a lambda; the preview places this in a transparent full-size
 * Surface.
 */
package app.widgets.clock

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.delay

@Composable
fun DateTimeWidgetContent() {
    val dateNow = remember { mutableLongStateOf(System.currentTimeMillis()) }

    // Keyed on a constant, the loop starts once and runs until this composable leaves composition,
    // which cancels it.
    LaunchedEffect(true) {
        while (true) {
            dateNow.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }

    // Passing a lambda defers the state read to whoever calls it, so the reader is invalidated on
    // each tick rather than this function.
    DateTimeText(timeInMillis = { dateNow.longValue })
}

@Composable
@Preview
fun DateTimeWidgetPreviewContent() {
    Surface(
        modifier = Modifier.fillMaxSize(1f),
        color = Color.Transparent,
    ) {
        DateTimeWidgetContent()
    }
}
