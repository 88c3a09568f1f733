/*
 * Shows the date, the time and an AM/PM marker in a tappable column, with a preview that feeds it
 * the system clock. DateTimeText reads the time from its lambda, formats it with three
 * English-locale patterns, and stacks the date above a row that holds the large time and a smaller
 * marker. Taps go to a handler created once for each context.
 */
package app.widgets.clock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun DateTimeText(textColor: Color = MaterialTheme.colorScheme.primary, timeInMillis: () -> Long) {
    val context = LocalContext.current
    // Formatters are rebuilt on each recomposition, and the English locale keeps day and month
    // names fixed. For example, 15:07 gives "3:07" and "PM".
    val dateFormat = SimpleDateFormat("EEE, MMM d", Locale.ENGLISH)
    val timeFormat = SimpleDateFormat("h:mm", Locale.ENGLISH)
    val amPmFormat = SimpleDateFormat("a", Locale.ENGLISH)

    // The lambda is read once per composition, so the shown time changes only when this
    // recomposes.
    val date = Date(timeInMillis())
    val formattedDate = dateFormat.format(date)
    val formattedTime = timeFormat.format(date)
    val formattedAmPm = amPmFormat.format(date)

    // Keyed on context, so the same handler survives recompositions.
    val onClick: () -> Unit = remember(context) { DateClickHandler(context) }

    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = formattedDate,
            color = Color(textColor.value),
            fontSize = 12.sp
        )
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ){
            Text(
                text = formattedTime,
                color = Color(textColor.value),
                fontSize = 42.sp
            )

            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = formattedAmPm,
                color = Color(textColor.value),
                fontSize = 20.sp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTimestamp() {
    MaterialTheme {
        DateTimeText { System.currentTimeMillis() }
    }
}
