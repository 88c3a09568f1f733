/*
 * Single-method listener that receives each YahooEvent, usable as a Kotlin lambda.
 */
package com.drasator.tech.yahoo.ads.events

fun interface EventCallback {
    fun onEventLogged(event: YahooEvent)
}
