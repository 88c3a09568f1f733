package palette

import androidx.compose.ui.graphics.Color

/** An attachment panel tab's colour while another tab is shown. */
val UnselectedColor: Color = Color.DarkGray
