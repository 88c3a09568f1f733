/*
 * Holds two shared composable lambdas for the media player screen: a content slot that draws
 * nothing, and a back arrow icon in the walkthrough back icon tint.
 */
package app.chat.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.walkthrough.WalkthroughColors

internal object MediaPlayerComposables {

    val contentLambda: @Composable () -> Unit = { }

    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_logo),
            contentDescription = "Back Icon",
            tint = WalkthroughColors.backIconTint
        )
    }
}
