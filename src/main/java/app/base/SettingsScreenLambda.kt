/*
 * Wraps a call to SurveyContent in a class that can stand in for a composable lambda. The
 * arguments are captured at construction and forwarded unchanged on every composition.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SettingsScreenLambda(
    private val packageNames: MutableList<String>,
    private val pageState: MutableState<Int>,
    private val nameState: MutableState<String>,
    private val scope: CoroutineScope,
    private val onFinished: SheetState,
    private val context: Context,
    private val settingsState: () -> Unit,
) : @Composable () -> Unit {

    @Composable override fun invoke() {
        // pageState and nameState are passed as the MutableState holders themselves, not their
        // current values. Changes SurveyContent makes through currentStep and currentIssue are
        // therefore visible to whoever created those holders.
        SurveyContent(
            selectedIssues = packageNames,
            currentStep = pageState,
            currentIssue = nameState,
            scope = scope,
            promtSheetState = onFinished,
            context = context,
            onUserEvent = settingsState,
        )
    }
}
