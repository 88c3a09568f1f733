package prompt

import androidx.compose.ui.graphics.Color

// Backgrounds of the rewarded-ad prompt's designs; the palette values are not in the code, so plain ones.
enum class PromptBackground(val color: Color) {
    Original(Color.White),
    Redesign(Color(0xFFF2F2F7))
}
