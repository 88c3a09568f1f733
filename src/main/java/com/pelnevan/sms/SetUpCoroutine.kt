package com.pelnevan.sms

/**
 * The application's second set-up job: records the version this install started with.
 */
suspend fun SetUpCoroutine() {
    AppConfiguration.Product.setUp()
}
