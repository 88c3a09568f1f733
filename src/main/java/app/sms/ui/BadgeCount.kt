/*
 * Renders an integer count as white, medium-weight text inside a row, shrinking the font for large
 * font scales or two or more digits.
 */
package app.sms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil

class BadgeCount(val count: Int) {
    @Composable
    fun RowScope.invoke() {
        Text(
            text = count.toString(),
            modifier = Modifier.padding(0.dp),
            color = Color.White,
            fontSize = when {
                // Font-scale category 4 takes priority and gives 8 sp for any count. Otherwise 9
                // gets 12 sp, and 10 or 100 get 10 sp. Negative counts stay at 12 sp.
                FontScaleUtil.getFontScaleCategory() == 4 -> 8.sp
                count >= 10 -> 10.sp
                else -> 12.sp
            },
            fontWeight = FontWeight.Medium,
        )
    }
}
