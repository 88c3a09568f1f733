package app.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.pelnevan.sms.R

// The walkthrough's text fonts. Which font they were is not in the code: res/font/app_fonts is a
// copy of a font this machine has.
object AppFonts {
    val regular = FontFamily(Font(R.font.app_fonts))
    val titleFamily = regular
    val fontFamily = regular
}

val bodyFontFamily = AppFonts.regular
