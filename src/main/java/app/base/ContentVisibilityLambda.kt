/*
 * Wraps UpgradeOfferSection so it can be called from an AnimatedVisibilityScope, passing items,
 * coroutine scope, sheet state, context and callback through unchanged; the file-level opt-in
 * covers the experimental SheetState type.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AnimatedVisibilityScope.ContentVisibilityLambda(
    items: MutableList<String>,
    scope: CoroutineScope,
    state: SheetState,
    context: Context,
    callbacks: () -> Unit,
) {
    UpgradeOfferSection(items, scope, state, context, callbacks)
}
