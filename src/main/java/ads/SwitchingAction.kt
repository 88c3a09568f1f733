package ads

import android.app.Activity

// kind selects the action: 0 initializes the rewarded ad manager, 1 and 2 forward to a callback,
// any other value reports a back press from the browser top bar
class SwitchingAction(
    private val target: Any?,
    private val kind: Int
) : () -> Unit {
    constructor(switch: () -> Unit) : this(switch, 1)

    override fun invoke() {
        when (kind) {
            0 -> RewardedAdManager.initialize(target as Activity)
            1 -> (target as () -> Unit)()
            2 -> (target as (() -> Unit)?)?.invoke()
            else -> {
                val onClosedSource = target as (Boolean, String) -> Unit
                onClosedSource(true, "back_button_from_browser_top_bar")
            }
        }
    }
}
