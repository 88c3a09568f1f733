package app.base

import q0.l3_2

/**
 * Calls provider.b() once the remove-ads action has already shown its toast.
 */
internal suspend fun CollectPurchaseStateCoroutine(provider: l3_2) {
    provider.b()
}
