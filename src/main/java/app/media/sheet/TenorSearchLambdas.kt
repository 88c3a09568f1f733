package app.media.sheet

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.search.ui.NewsComposables
import com.pelnevan.sms.FontScaleContextWrapper

internal object TenorSearchLambdas {
    /**
     * Uses the same typography.titleLarge size as the "Search Contact" placeholder.
     */
    val searchTenorLambda: @Composable () -> Unit = {
        val text = "Search Tenor"
        Text(text, fontSize = MaterialTheme.typography.titleLarge.fontSize)
    }

    /**
     * Categories -1 and 1, plus 0 or any value outside -1..4, give 22.sp. Categories 2, 3 and 4
     * give 26, 28 and 30.
     */
    val clearTenorLambda: @Composable () -> Unit = {
        val fontScaleCategory = FontScaleContextWrapper.getFontScaleCategory()
        Icon(
            Icons.Rounded.Clear, "Clear Icon",
            Modifier.size(
                NewsComposables.toDp(
                    when (fontScaleCategory) {
                        -1 -> 22.sp
                        1 -> 22.sp
                        2 -> 26.sp
                        3 -> 28.sp
                        4 -> 30.sp
                        else -> 22.sp
                    }
                )
            ),
            Color.DarkGray
        )
    }
}
