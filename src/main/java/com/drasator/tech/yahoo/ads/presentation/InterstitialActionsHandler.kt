/*
 * Process-wide slot for the InterstitialActions that InterstitialAdActivity picks up.
 */
package com.drasator.tech.yahoo.ads.presentation

object InterstitialActionsHandler {
    var interstitialActions: InterstitialActions? = null
}
