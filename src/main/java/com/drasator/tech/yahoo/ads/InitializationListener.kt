/*
 * Receives the outcome of AppkitAds.initialize: completion, or failure with an
 * InitializationError.
 */
package com.drasator.tech.yahoo.ads

import com.drasator.tech.yahoo.ads.domain.model.InitializationError

interface InitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(error: InitializationError)
}
