package app.base

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import q0.l3_2

class SettingsScreenLambda(
    private val packageNames: List<String>,
    private val pageState: MutableState<Int>,
    private val nameState: MutableState<String>,
    private val scope: CoroutineScope,
    private val onFinished: l3_2,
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
