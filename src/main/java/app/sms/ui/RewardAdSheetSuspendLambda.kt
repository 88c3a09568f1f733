package app.sms.ui

import q0.l3_2

/**
 * Suspends the caller until state.b() completes, doing nothing else.
 */
suspend fun RewardAdSheetSuspendLambda(state: l3_2) {
    state.b()
}
