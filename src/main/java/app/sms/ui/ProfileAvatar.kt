/*
 * Renders a circular contact avatar: an image from imageUri or image when available, otherwise a
 * colored disc with the name's initial or a tinted icon, plus an optional red badge. The disc
 * color comes from the name's last character through an eight-color palette, and avatarColor maps
 * small indices into the same palette.
 */
package app.sms.ui

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import java.util.Locale

@Composable
fun ProfileAvatar(
    image: Any?,
    name: String,
    loading: Boolean = false,
    showDefaultAvatar: Boolean = false,
    modifier: Modifier = Modifier,
    size: Float = 40f,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge,
    fontSize: TextUnit = 20.sp,
    imageUri: String? = null,
    hideIndicator: Boolean = true
) {
    val model = remember(image) { image }

    // Color is picked from the last character of the name
    val color = remember(name) {
        val lastChar = name.lastOrNull()
        when {
            // Empty name falls back to the first palette color.
            lastChar == null -> avatarColor(0)
            lastChar.isLetter() -> {
                val colors = listOf(
                    Color(0xFF68AAFF),
                    Color(0xFF9BCE75),
                    Color(0xFFCF86E1),
                    Color(0xFFF9E683),
                    Color(0xFF9675CE),
                    Color(0xFF47A754),
                    Color(0xFF115AC1),
                    Color(0xFFFEC164)
                )
                // Letters A..Z are spread over the palette
                val i = (lastChar.uppercaseChar() - 'A') / (26 / colors.size)
                // Out-of-range indices, such as for 'Y', 'Z' or letters beyond the Latin alphabet,
                // take the last color.
                if (i in colors.indices) colors[i] else colors.last()
            }
            // Digits map straight to indices, so '0'..'7' pick their own color and '8' or '9' the
            // last; any other character gets the first.
            lastChar.isDigit() -> avatarColor(lastChar.digitToInt())
            else -> avatarColor(0)
        }
    }

    // An empty name yields an empty initial; Locale.ROOT keeps uppercasing independent of the
    // device language.
    val letter = remember(name) { name.take(1).uppercase(Locale.ROOT) }

    Box(
        modifier = modifier.size(size.dp),
        contentAlignment = Alignment.Center
    ) {

        when {
            // imageUri wins over every other input, even while loading or when showDefaultAvatar
            // is set.
            imageUri != null -> {
                AsyncImage(
                    model = Uri.parse(imageUri),
                    contentDescription = "Profile picture",
                    modifier = Modifier.fillMaxWidth().clip(CircleShape)
                )
            }
            image != null && !loading && !showDefaultAvatar -> {
                AsyncImage(
                    model = model,
                    contentDescription = "Profile picture",
                    modifier = Modifier.fillMaxWidth().clip(CircleShape)
                )
            }
            else -> {
                // Inside the Canvas, this.size is the draw area, not the size parameter, so the
                // radius fills the box width.
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawCircle(
                        color = color,
                        radius = this.size.width / 2f
                    )
                }

                if (!loading && !showDefaultAvatar) {
                    Text(
                        text = letter,
                        color = Color.White,
                        fontSize = fontSize,
                        style = textStyle
                    )
                } else {
                    // One of two drawable resources, chosen by showDefaultAvatar, is shown
                    // white-tinted over the disc while loading or when the default avatar is
                    // forced.
                    Image(
                        painter = painterResource(id = if (showDefaultAvatar) 2131231285 else 2131231642),
                        contentDescription = "Default profile picture",
                        modifier = Modifier.size(size.dp).clip(CircleShape),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }

            }

        }

        // Drawn last so the red dot overlaps the top-end corner; hidden by default.
        if (!hideIndicator) {
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(Color.Red)
                    .align(Alignment.TopEnd)
            )
        }
    }
}

fun avatarColor(index: Int): Color {
    val colors = listOf(
        Color(0xFF68AAFF),
        Color(0xFF9BCE75),
        Color(0xFFCF86E1),
        Color(0xFFF9E683),
        Color(0xFF9675CE),
        Color(0xFF47A754),
        Color(0xFF115AC1),
        Color(0xFFFEC164)
    )
    // 10 / 8 = 1, so i equals index: 0..7 pick their own color, while negative or larger values
    // take the last.
    val step = 10 / colors.size
    val i = index / step
    return if (i in colors.indices) colors[i] else colors.last()
}
