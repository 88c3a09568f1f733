package app.browser

import q0.W0_2
import q0.a5_2
import androidx.compose.material3.Typography
import q0.i5_2

// Composable singleton object for stable lambda references
object BrowserComposables {
    /**
     * Created once here, so every use shares one instance instead of building a new lambda on each
     * composition.
     */
    val BackArrowLambda = androidx.compose.runtime.internal.ComposableLambdaImpl(1516112118, BackArrowContent, false)

    val SearchWebLambda = androidx.compose.runtime.internal.ComposableLambdaImpl(1012857240, SearchWebContent, false)

    // Back arrow icon of the search bar
    object BackArrowContent : (androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
            // Skip drawing only when the changed bits equal 2 and the composer allows skipping;
            // composer.skipToGroupEnd() then skips the group.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                W0_2.b(k0.b_2.a(), "BackArrow", null, androidx.compose.ui.graphics.Color.White, composer, 3120, 4)
            }
        }
    }

    // Placeholder text of the search field
    object SearchWebContent : (androidx.compose.runtime.Composer, Int) -> Unit {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
            // Same skip rule as BackArrowContent.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val textSize = (composer.consume(i5_2.a_5) as Typography).h.a.b
                a5_2.b("Search the web", null, androidx.compose.ui.graphics.Color.Black, textSize, null, Hc.f_2.a(t1.r_2.a(2131296261)), 0L, null, 0L, 0, false,
                    0, 0, null, composer, 1573254, 0, 130994)
            }
        }
    }
}
