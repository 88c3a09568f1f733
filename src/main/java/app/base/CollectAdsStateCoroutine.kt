package app.base

import q0.l3_2

/**
 * This wrapper lets a launched coroutine call provider.b() with nothing else added.
 */
internal suspend fun CollectAdsStateCoroutine(provider: l3_2) {
    provider.b()
}
