package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import q0.l3_2

class LaunchCollectorAction(val scope: CoroutineScope, val provider: l3_2) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the work runs for as long as scope allows.
        scope.launch {
            CollectPerformanceStateCoroutine(provider)
        }
    }

}
