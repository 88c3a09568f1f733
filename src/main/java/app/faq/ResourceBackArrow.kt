/*
 * Draws the resources screen's back arrow: the auto-mirrored ArrowBack icon tinted onSurface, held
 * by ResourceTitleComposables.backArrowContent beside the string-resource title.
 */
package app.faq

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object ResourceBackArrow : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "Back Arrow",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
