package app.ui.theme

import androidx.compose.ui.graphics.Color

// The messenger screens' colours; the palette values are not in the code, so these are plain ones.
object AppColors {
    val IconTint: Color = Color.Black
}

val TopBarColor: Color = Color.White

// The accent of the search field's selection handles and the GIF and featured cards (placeholder).
val AccentColor: Color = Color(0xFF4285F4)

object ScreenDefaults {
    // The status bar colour StatusBarScaffold paints above the GIF and recycle bin screens.
    val scaffoldPadding: Color = Color.White
}
