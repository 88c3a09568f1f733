package search.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.longpress.CallbackRegistry

/** A bar tap with no launcher activity to start: what the bar's click extra does in HomeScreen. */
class OnClickBarActionCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        CallbackRegistry.dispatchShow()
    }
}

/** A mic tap with no launcher activity to start: what the mic's click extra does in HomeScreen. */
class OnClickVoiceRecognitionCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        CallbackRegistry.dispatchHide()
    }
}
