/*
 * Holds one shared footer composable that draws infoText in the walkthrough text color.
 */
package app.defaultprompt

import androidx.compose.runtime.Composable
import app.walkthrough.LocalWalkthroughColors

object DefaultLauncherSingletons {
    val contentLambda: @Composable () -> Unit = {
        val color = LocalWalkthroughColors.current.textColor

        infoText(color)
    }
}
