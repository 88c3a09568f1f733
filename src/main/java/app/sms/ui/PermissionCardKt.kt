/*
 * Draws a full-width, 80dp-tall card telling the user that SMS permission is needed, with a
 * circular icon, the message and an optional Retry button. Tapping anywhere on the row sets a
 * remembered flag, and from then on the supplied dialog composable is emitted ahead of the row on
 * each recomposition, because nothing here sets the flag back to false. The retry callback runs
 * only from the button, and the button exists only when a callback is given and showRetry is true.
 */
package app.sms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.sms.theme.CardBackground
import app.sms.theme.IconBackground

@Composable
fun showPermissionCard(
    shape: ImageVector,
    dialog: @Composable () -> Unit,
    retry: (() -> Unit)?,
    showRetry: Boolean
) {
    // remember keeps this flag across recompositions, so one tap is enough to keep the dialog
    // shown until the card leaves composition.
    val looper = remember { mutableStateOf(false) }
    // Shown once the card has been tapped
    if (looper.value) {
        dialog()
    }
    // The clickable modifier sits on the whole row, so taps on the icon and text also open the
    // dialog, while taps on the Retry button are consumed by the button.
    Row(
        modifier = Modifier
            .height(80.dp)
            .fillMaxWidth()
            .background(CardBackground)
            .padding(start = 14.dp)
            .zIndex(1f)
            .clickable { looper.value = true },
        horizontalArrangement = Arrangement.Center
    ) {
        // The three columns share the width left after the 14dp start padding and the two spacers
        // in a 1:5:1 ratio; for example, a 360dp row leaves 322dp, split into 46dp, 230dp and
        // 46dp.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon sits in a circle filled with IconBackground and is inset 12dp from the
            // circle's edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(IconBackground)
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(2131231407),
                    contentDescription = "Permission icon",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(12.dp),
                    tint = Color.White
                )
            }
        }
        // A Spacer with no size of its own takes its width from this padding, so it adds a fixed
        // 8dp gap.
        Spacer(modifier = Modifier.padding(end = 8.dp))
        Column(
            modifier = Modifier
                .weight(5f)
                .fillMaxHeight()
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Long text is cut at four lines and ends with an ellipsis instead of growing the
            // fixed 80dp card.
            Text(
                "Oops! SMS Permission Needed",
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both conditions are needed: a null callback or a false showRetry leaves this column
            // empty, but it still takes its share of the width.
            if (retry != null && showRetry) {
                // The button is half the column height, which is 40dp in the 80dp row.
                IconButton(
                    onClick = { retry() },
                    modifier = Modifier.fillMaxHeight(0.5f)
                ) {
                    Text("Retry")
                }
            }
        }
        // Adds 16dp of space at the end, matching the start padding on the other side.
        Spacer(modifier = Modifier.padding(end = 16.dp))
    }
}
