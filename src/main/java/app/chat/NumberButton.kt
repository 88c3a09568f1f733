/*
 * Draws one row showing a number beside a circular plus icon, inside a white box with a rounded
 * dark-gray border. Tapping the row's padded content area passes the shown number to the given
 * SearchSubmitHandler. DispatchLambda kind 0 invokes the same handler type with a string argument.
 */
package app.chat

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.screens.SearchSubmitHandler
import app.fonts.AppFonts
import platform.builders.AppColors

object NumberButton {
    @JvmStatic
    @Composable
    fun show(number: String, handler: SearchSubmitHandler) {
        // The border reuses the clip's 10dp rounded shape so its outline follows the clipped
        // corners.
        Column(
                modifier = Modifier
                    .background(Color.White)
                    .clip(RoundedCornerShape(10.dp))
                    .border(BorderStroke(1.dp, Color.DarkGray), RoundedCornerShape(10.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // clickable comes after padding in the chain, so only the area inside the 8dp padding
            // reacts to taps, while the background fills the full width.
            Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.background)
                        .padding(8.dp)
                        .clickable { handler.invoke(number) },
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // The contentDescription is what accessibility services read for this otherwise
                // textless icon.
                Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = "Add number",
                        modifier = Modifier
                            .size(40.dp)
                            .background(AppColors.accent, CircleShape),
                        tint = Color.White
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Only the size comes from the theme's titleLarge style; weight and family are
                // fixed here, so theme changes to those do not apply.
                Text(
                        text = number,
                        color = Color.Black,
                        fontSize = MaterialTheme.typography.titleLarge.fontSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                )
            }
        }
    }
}
