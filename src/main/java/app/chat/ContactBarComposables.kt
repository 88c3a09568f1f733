/*
 * Defines back-arrow and phone icon lambdas for the contact bar, both tinted with
 * WalkthroughColors.backIconTint. The Icon here comes from Material 2, not material3.
 */
package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.walkthrough.WalkthroughColors
import com.pelnevan.sms.R

/**
 * With no size modifier, this icon takes Icon's default size.
 */
val backArrowIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back_rounded),
        contentDescription = "Back Icon",
        tint = WalkthroughColors.backIconTint
    )
}

/**
 * The phone icon is fixed at 22dp whatever the font scale.
 */
val phoneIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_call_outlined),
        contentDescription = "Phone Icon",
        modifier = androidx.compose.ui.Modifier.size(22.dp),
        tint = WalkthroughColors.backIconTint
    )
}
