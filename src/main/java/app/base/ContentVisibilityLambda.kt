package app.base

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import q0.l3_2

/**
 * Passes every argument unchanged to UpgradeOfferSection.
 */
@Composable
internal fun AnimatedVisibilityScope.ContentVisibilityLambda(
    items: List<String>,
    scope: CoroutineScope,
    state: l3_2,
    context: Context,
    callbacks: HomeViewModel,
) {
    UpgradeOfferSection(items, scope, state, context, callbacks)
}
