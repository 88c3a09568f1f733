/*
 * Defines composable content lambdas for action-bar icons: an empty slot, a close icon whose size
 * follows the font scale category, and fixed-size copy and delete icons. All three icons use
 * WalkthroughColors.backIconTint.
 */
package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import app.walkthrough.WalkthroughColors
import com.pelnevan.sms.FontScaleContextWrapper
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import com.pelnevan.sms.R

/**
 * Renders nothing, so it can fill a composable slot that must stay empty.
 */
val emptyContentLambda: @Composable () -> Unit = {}

/**
 * The close icon size is picked from the font scale category. For example, category 3 gives 22 + 6
 * = 28dp, and any category other than 2 to 4 keeps the 22dp base.
 */
val closeIconLambda: @Composable () -> Unit = {
    val fontScale = FontScaleContextWrapper.fontScale
    val category = FontScaleUtil.getFontScaleCategory()
    val iconSize = when (category) {
        // Each larger category adds a bigger step to the 22dp base, so the icon grows along with
        // the text.
        2 -> 22 + 4
        3 -> 22 + 6
        4 -> 22 + 8
        else -> 22
    }
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "X Icon",
        modifier = androidx.compose.ui.Modifier.size(iconSize.dp),
        tint = WalkthroughColors.backIconTint
    )
}

/**
 * The copy icon is a drawable resource at a fixed 20dp and does not follow the font scale
 * category.
 */
val copyIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_copy),
        contentDescription = "copy",
        modifier = androidx.compose.ui.Modifier.size(20.dp),
        tint = WalkthroughColors.backIconTint
    )
}

/**
 * The delete icon uses the same fixed 20dp size and tint as the copy icon.
 */
val deleteIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.delete),
        contentDescription = "delete",
        modifier = androidx.compose.ui.Modifier.size(20.dp),
        tint = WalkthroughColors.backIconTint
    )
}
