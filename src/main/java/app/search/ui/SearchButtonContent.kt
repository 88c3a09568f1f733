/*
 * Draws a native ad's call-to-action text from its email content as a button label: upper-cased,
 * bold and white, at the theme's bodyMedium font size.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.nativead.model.NativeAd2

@Composable
fun RowScope.SearchButtonContent(entry: NativeAd2) {
    Text(
        text = entry.emailContent.cta.uppercase(),
        color = Color.White,
        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
}
