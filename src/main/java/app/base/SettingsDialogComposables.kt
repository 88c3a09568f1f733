/*
 * Holds reusable composable lambdas for settings dialogs: a white back arrow, an empty
 * placeholder, a gray close icon, and text labels for uninstall and remove-ads actions. The
 * lambdas typed RowScope.() -> Unit fit slots that call them inside a row, such as button content.
 * The uninstall button label reads the current font-scale category to pick its size.
 */
package app.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.unit.sp
import app.walkthrough.WalkthroughColors
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import com.pelnevan.sms.R

object SettingsDialogComposables {
    val backIconContent: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back Icon",
            tint = Color.White
        )
    }

    /**
     * Renders nothing. It fills slots that require a lambda when no content is wanted there.
     */
    val emptyContent: @Composable () -> Unit = @Composable {}

    val closeButton: @Composable RowScope.() -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "Close",
            tint = Color.Gray
        )
    }

    /**
     * The category is read twice in the size expression below. Any other category, e.g. 0, gives
     * 13.sp instead of 18.sp.
     */
    val uninstallButton: @Composable RowScope.() -> Unit = @Composable {
        val textColor = Color.White
        // Font scale categories 1 and -1 get the larger size
        val scaledSize = (
            if (FontScaleUtil.getFontScaleCategory() != 1 && FontScaleUtil.getFontScaleCategory() != -1) 13 else 18
        ).sp
        Text(
            "Uninstall",
            color = textColor,
            fontSize = scaledSize
        )

    }

    val removeAdsButton: @Composable RowScope.() -> Unit = @Composable {
        val textColor = Color.White
        val textSize = 16.sp
        Text(
            "Remove Ads & Keep the App",
            color = textColor,
            fontSize = textSize
        )
    }

    /**
     * Unlike uninstallButton, this uses the accent color and a fixed 16.sp with no font-scale
     * check.
     */
    val uninstallLabel: @Composable RowScope.() -> Unit =  @Composable {
        Text(
            "Uninstall", color = WalkthroughColors.accent,
            fontSize = 16.sp
        )
    }
}
