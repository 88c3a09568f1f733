/*
 * Shows an analog clock in Compose. ClockWidget reads a time from the now callback, splits it into
 * seconds, minutes and hours in the default time zone, and draws it with ClockFaceDrawer on a
 * Canvas. The preview drives it by updating a state value about once a second, which recomposes
 * ClockWidget and redraws the face.
 */
package app.widgets.clock

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay

@Composable
fun ClockWidget(
    circleColor: Color = Color.Black,
    borderColor: Color = Color.Gray,
    tickColor: Color = Color.White,
    hourTickColor: Color = tickColor,
    hourHandColor: Color = hourTickColor,
    minuteHandColor: Color = hourHandColor,
    secondHandColor: Color = Color.Red,
    now: () -> Long,
) {
    // now() is called during composition, so a state read inside it subscribes this composable and
    // each change of that state recomposes it.
    val currentTime = now()

    val date = Date(currentTime)
    // Calendar.getInstance uses the default time zone and locale, so the hands show local time.
    val calendar = Calendar.getInstance()
    calendar.time = date

    // Extract seconds, minutes, and hours from the Calendar object
    val seconds = calendar[Calendar.SECOND]
    val minutes = calendar[Calendar.MINUTE]
    // HOUR_OF_DAY ranges 0 to 23; the drawer's 12-hour turn maps afternoon hours onto the same
    // positions.
    val hours = calendar[Calendar.HOUR_OF_DAY]

    val modifier = Modifier.fillMaxSize(1f).width(100.dp).height(100.dp)
    // The drawer is rebuilt only when a time field changes; the colours are not keys, so a change
    // of colour alone keeps the earlier drawer until the time changes.
    val clockFace = remember(seconds, minutes, hours) {
        ClockFaceDrawer(
            circleColor = circleColor,
            borderColor = borderColor,
            seconds = seconds,
            minutes = minutes,
            hours = hours,
            tickColor = tickColor,
            hourTickColor = hourTickColor,
            hourHandColor = hourHandColor,
            minuteHandColor = minuteHandColor,
            secondHandColor = secondHandColor
        )
    }
    Canvas(modifier = modifier, onDraw = clockFace)
}

@Composable
@Preview
fun ClockWidgetPreview() {
    Surface(
        modifier = Modifier.fillMaxSize(1f),
        color = Color.Transparent,
    ) {
        val dateNow = remember { mutableLongStateOf(System.currentTimeMillis()) }

        // The loop lasts while the preview is in composition; leaving composition cancels the
        // effect during its delay.
        LaunchedEffect(true) {
            while (true) {
                dateNow.longValue = System.currentTimeMillis()
                delay(1000)
            }
        }
        ClockWidget(now = { dateNow.longValue })
    }
}
