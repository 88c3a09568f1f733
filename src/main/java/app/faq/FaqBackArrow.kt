/*
 * Draws the FAQ screen's back arrow: the auto-mirrored ArrowBack icon, which flips in
 * right-to-left layouts, tinted onSurface and wrapped by FaqComposables.backArrowContent.
 */
package app.faq

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object FaqBackArrow : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "Back Arrow",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
