package app.base

import q0.l3_2

/**
 * Calls provider.b() from inside whichever coroutine scope launched it.
 */
internal suspend fun CollectPerformanceStateCoroutine(provider: l3_2) {
    provider.b()
}
