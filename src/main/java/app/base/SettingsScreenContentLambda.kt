/*
 * Wraps a call to UpgradeOfferSection in a class that can stand in for a composable lambda. The
 * arguments are captured at construction and forwarded unchanged on every composition.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

class SettingsScreenContentLambda(
    private val packageNames: MutableList<String>,
    private val scope: CoroutineScope,
    private val onFinished: SheetState,
    private val context: Context,
    private val settingsState: () -> Unit,
) : @Composable () -> Unit {

    @Composable override fun invoke() {
        // packageNames goes in as selectedIssues, onFinished as the prompt sheet state, and
        // settingsState as the user-event callback.
        UpgradeOfferSection(
            selectedIssues = packageNames,
            scope = scope,
            promtSheetState = onFinished,
            context = context,
            onUserEvent = settingsState,
        )
    }
}
