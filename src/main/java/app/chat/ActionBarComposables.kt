package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.closeIcon
import app.search.ui.toDp
import app.walkthrough.WalkthroughColors
import app.xpath.sizeUnit
import com.pelnevan.sms.FontScaleUtil
import com.pelnevan.sms.R

/**
 * Placeholder slot content that draws nothing.
 */
val emptyContentLambda: @Composable () -> Unit = {}

/**
 * Close icon grows with the font scale category: category 2 gives 26, 3 gives 28, 4 gives 30, any
 * other 22.
 */
val closeIconLambda: @Composable () -> Unit = {
    val fontScale = FontScaleUtil.fontScale
    val category = FontScaleUtil.getFontScaleCategory()
    val iconSize = when (category) {
        2 -> 22 + 4
        3 -> 22 + 6
        4 -> 22 + 8
        else -> 22
    }
    Icon(
        imageVector = closeIcon(),
        contentDescription = "X Icon",
        modifier = androidx.compose.ui.Modifier.size(sizeUnit(iconSize).toDp()),
        tint = WalkthroughColors.iconTint
    )
}

/**
 * Copy and delete icons stay a fixed 20dp whatever the font scale.
 */
val copyIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_copy),
        contentDescription = "copy",
        modifier = androidx.compose.ui.Modifier.size(20.dp),
        tint = WalkthroughColors.iconTint
    )
}

val deleteIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_delete),
        contentDescription = "delete",
        modifier = androidx.compose.ui.Modifier.size(20.dp),
        tint = WalkthroughColors.iconTint
    )
}
