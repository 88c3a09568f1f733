/*
 * Renders a card with an avatar beside a title and caption, and an outlined accent-colored button
 * centered beneath them that calls onClick. The only value show remembers is the avatar image,
 * which is recomputed when uri or bitmap changes. Everything else is drawn directly from the
 * arguments on each recomposition.
 */
package app.chat

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import platform.builders.AppColors
import app.sms.ui.ProfileAvatar

class ImageCard {
    @Composable
    fun show(
        title: String,
        uri: String? = null,
        bitmap: Bitmap? = null,
        caption: String,
        onClick: () -> Unit
    ) {
        // Computed when uri or bitmap changes: a parsed uri if given, otherwise the bitmap
        val image: Parcelable? = remember(uri, bitmap) { uri?.let { Uri.parse(it) } ?: bitmap }
        // Centering horizontally places the button under the middle of the card rather than under
        // the avatar.
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row {
                // loading is true exactly when image is null, since image falls back to bitmap
                // only when uri is null; when both are given, the bitmap is not shown.
                ProfileAvatar(
                    image = image,
                    name = title,
                    loading = uri == null && bitmap == null,
                    false
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The 8dp spacer plus this 4dp padding separate the text from the avatar.
                Column(modifier = Modifier.padding(4.dp)) {
                    Text(text = title)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = caption)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // IntrinsicSize.Max height with zero vertical content padding sizes the button to its
            // label, leaving only the 2dp outer vertical padding; the transparent container with
            // an accent border and accent text gives the outlined look.
            OutlinedButton(
                onClick = { onClick() },
                modifier = Modifier.height(IntrinsicSize.Max).padding(vertical = 2.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = AppColors.accent
                ),
                border = BorderStroke(1.dp, SolidColor(AppColors.accent)),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 0.dp),
                content = viewContactLabel
            )
        }
    }
}
