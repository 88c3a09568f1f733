/*
 * Wraps a list of suggestion strings in one immutable value.
 */
package com.drasator.tech.yahoo.ads.data

data class GoogleFenvaVioAd(val suggestions: List<String>)
