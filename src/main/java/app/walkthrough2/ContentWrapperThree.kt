package app.walkthrough2

import androidx.compose.runtime.Composable

/**
 * Shows the content's feature list.
 */
@Composable
internal fun ContentWrapperThree(content: SmsPermissionScreen) {
    content.FeatureList()
}
