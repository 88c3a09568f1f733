/*
 * Holds the search bar's composable content as singleton objects, so recomposition reuses the same
 * instances instead of building new lambdas. The two fields wrap those same objects with
 * composableLambdaInstance.
 */
package app.browser

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

// Composable singleton object for stable lambda references
object BrowserComposables {
    /**
     * The false argument marks the wrapped lambda as not tracked, so the instance works like a
     * fixed constant.
     */
    val BackArrowLambda = composableLambdaInstance(1516112118, false, BackArrowContent)

    val SearchWebLambda = composableLambdaInstance(1012857240, false, SearchWebContent)

    // Back arrow icon of the search bar
    object BackArrowContent : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            Icon(Icons.Filled.ArrowBack, "BackArrow", tint = androidx.compose.ui.graphics.Color.White)
        }
    }

    // Placeholder text of the search field
    object SearchWebContent : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // The size comes from the theme's titleMedium style, so the placeholder follows
            // whatever typography MaterialTheme provides.
            val textSize = MaterialTheme.typography.titleMedium.fontSize
            Text("Search the web", color = androidx.compose.ui.graphics.Color.Black, fontSize = textSize,
                fontFamily = FontFamily(Font(2131296261)))
        }
    }
}
