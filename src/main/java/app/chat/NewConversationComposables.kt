package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.rounded.cachedAddIcon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import app.walkthrough.WalkthroughColors
import com.pelnevan.sms.FontScaleContextWrapper
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import com.pelnevan.sms.R
import platform.builders.AppColors

/**
 * "New Conversation" text displayed in the top bar.
 * Bold, with the titleLarge font size.
 */
internal val newConversationTitleLambda: @Composable () -> Unit = {
    Text(
        text = "New Conversation",
        color = AppColors.accent,
        fontSize = MaterialTheme.typography.titleLarge.fontSize,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Back arrow icon composable for top bar navigation.
 * Uses ic_arrow_back_rounded drawable tinted with WalkthroughColors.backIconTint
 */
internal val backIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back_rounded),
        contentDescription = "Back Icon",
        tint = WalkthroughColors.backIconTint
    )
}

/**
 * Label text displayed in the search bar: "Add a Recipient"
 * Uses the titleMedium font size.
 */
internal val addRecipientLabelLambda: @Composable () -> Unit = {
    Text(
        text = "Add a Recipient",
        color = WalkthroughColors.muted,
        fontSize = MaterialTheme.typography.titleMedium.fontSize
    )
}

/**
 * Attachment icon composable for SearchBar add/attachment button.
 * Uses the rounded add vector, built once and cached, tinted with WalkthroughColors.accent
 */
internal val attachmentIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = cachedAddIcon ?: AttachmentIcon.build().also { cachedAddIcon = it },
        contentDescription = "Attachment icon",
        tint = WalkthroughColors.accent
    )
}

/**
 * Built on first use. attachmentIconLambda stores the result in cachedAddIcon, so later
 * compositions reuse one ImageVector.
 */
private object AttachmentIcon {
    fun build(): ImageVector = ImageVector.Builder(
        name = "Rounded.Add",
        defaultWidth = 24f.dp,
        defaultHeight = 24f.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ).apply {
        // The fill colour is read once at build time and then cached; the tint passed to Icon
        // replaces it when drawn.
        path(fill = SolidColor(AppColors.accent)) {
            // Traces a plus in the 24x24 viewport centred at (12,12). Arms are 2 units wide (11 to
            // 13), run from 5 to 19, and end in caps of radius 1.
            moveTo(18f, 13f)
            horizontalLineToRelative(-5f)
            verticalLineToRelative(5f)
            // Each curve and its reflection form one round cap, here from (13,18) through (12,19)
            // to (11,18).
            curveToRelative(0f, 0.55f, -0.45f, 1f, -1f, 1f)
            reflectiveCurveToRelative(-1f, -0.45f, -1f, -1f)
            verticalLineToRelative(-5f)
            // Absolute x = 6, the same as moving 5 left from x = 11.
            horizontalLineTo(6f)
            curveToRelative(-0.55f, 0f, -1f, -0.45f, -1f, -1f)
            reflectiveCurveToRelative(0.45f, -1f, 1f, -1f)
            horizontalLineToRelative(5f)
            // Absolute y = 6, the same as moving 5 up from y = 11.
            verticalLineTo(6f)
            curveToRelative(0f, -0.55f, 0.45f, -1f, 1f, -1f)
            reflectiveCurveToRelative(1f, 0.45f, 1f, 1f)
            verticalLineToRelative(5f)
            horizontalLineToRelative(5f)
            curveToRelative(0.55f, 0f, 1f, 0.45f, 1f, 1f)
            reflectiveCurveToRelative(-0.45f, 1f, -1f, 1f)
            // Closes the path from (18,13), the starting point.
            close()
        }
    }.build()
}

/**
 * Remove icon composable for removing selected contacts.
 * Sized by the font scale category and tinted with AppColors.accent
 */
internal val removeIconLambda: @Composable () -> Unit = {
    val removeIconSize = run {
        val scale = FontScaleContextWrapper.fontScale
        val category = FontScaleUtil.getFontScaleCategory()
        // Uses the same mapping as the close icon: category 2 gives 26, 3 gives 28, 4 gives 30,
        // any other 22.
        when (category) {
            2 -> 22 + 4
            3 -> 22 + 6
            4 -> 22 + 8
            else -> 22
        }
    }
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "Remove",
        modifier = Modifier.size(removeIconSize.dp),
        tint = AppColors.accent
    )
}
