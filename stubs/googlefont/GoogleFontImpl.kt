// Stand-in for a downloadable Google font (ui-text-google-fonts is not served here): a Font that names no font, so nothing is downloaded.
package googlefont

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

class GoogleFontImpl(val provider: GoogleFontProviderConfig, override val weight: FontWeight, val bestEffort: Boolean) : Font {
    override val style: FontStyle = FontStyle.Normal
}
