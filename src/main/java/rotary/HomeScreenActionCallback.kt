package rotary

import app.home.HomeMainViewModel

/**
 * No-argument callback on a target; kind 4 turns the home screen of a HomeMainViewModel on.
 */
class HomeScreenActionCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) (target as HomeMainViewModel).enableHomeScreen()
    }
}
