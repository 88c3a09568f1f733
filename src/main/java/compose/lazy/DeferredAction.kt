/*
 * Runs one of eight deferred operations, chosen by kind, on a single target whose type depends on
 * that kind. Kind 0 yields a LazyItemFactory and kind 1 a Boolean. The rest return Unit or the
 * result of the method they call.
 */
package compose.lazy

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal class DeferredAction(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // The state holds a provider lambda, so reading it here picks up whichever provider is
            // current.
            0 -> ((target as MutableState<*>).value as () -> Any?).invoke() as LazyItemFactory
            1 -> {
                // This is true if the first element of either pending pair is true.
                val send = target as AppLongPressViewModel
                (send.pendingAppState.value as Pair<*, *>).first as Boolean ||
                    (send.pendingHomeItemState.value as Pair<*, *>).first as Boolean
            }
            2 -> {
                val pendingIntent = (target as RemoteAction).getActionIntent()
                // From API 34 the intent is sent with configured activity options, and a cancelled
                // intent is logged. On earlier versions send is called bare and CanceledException
                // is not caught.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsApi34.configure(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            3 -> {
                val screen = target as HomeScreen
                screen.runOnHome { screen.refresh() }
                Unit
            }
            // A null target makes this kind a no-op.
            4 -> {
                (target as (() -> Any?)?)?.invoke()
                Unit
            }
            5 -> {
                Analytics.logClick("appkit_settings_performance_item_clicked")
                (target as NavController2).navigate("PERFORMANCE")
                Unit
            }
            6 -> {
                PluginGeneratedSerialDescriptor.d(target as PluginGeneratedSerialDescriptor)
            }
            else -> {
                (target as ComposerImpl).S()
            }
        }
    }
}
