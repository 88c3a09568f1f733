/*
 * Shows the FAQ screen title as the literal "FAQ" in titleLarge type with the onSurface color,
 * exposed through FaqComposables.titleContent.
 */
package app.faq

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object FaqTitle : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val appTypography = MaterialTheme.typography.titleLarge

        Text(
            "FAQ", color = MaterialTheme.colorScheme.onSurface, style = appTypography
        )
    }
}
