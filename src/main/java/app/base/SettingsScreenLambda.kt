@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SettingsScreenLambda(
    private val packageNames: List<String>,
    private val pageState: MutableState<Int>,
    private val nameState: MutableState<String>,
    private val scope: CoroutineScope,
    private val onFinished: SheetState,
    private val context: Context,
    private val settingsState: HomeViewModel,
) : @Composable () -> Unit {

    @Composable override fun invoke() {
        SurveyContent(
            packageNames = packageNames,
            pageState = pageState,
            nameState = nameState,
            scope = scope,
            onFinished = onFinished,
            context = context,
            settingsState = settingsState,
        )
    }
}
