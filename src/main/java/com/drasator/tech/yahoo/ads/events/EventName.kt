/*
 * Holds the string names used to label logged ad events, grouped into mediation adapter setup,
 * interstitial, native and ad-load outcomes. Being const vals, the values are inlined into callers
 * at compile time, so changing a value only takes effect in code recompiled against it.
 */
package com.drasator.tech.yahoo.ads.events

object EventName {

    //    **** Mediation SDK level events
    const val AL_MEDIATION_ADAPTER_INITIALIZED = "al_mediation_adapter_initialized"
    /**
     * Throughout the al_mediation_adapter groups, each constant's name is its value upper-cased.
     */
    const val AL_MEDIATION_ADAPTER_FAILED_TO_INITIALIZE = "al_mediation_adapter_failed_to_initialize"

    //    ****   Interstitial events
    const val AL_MEDIATION_ADAPTER_INTERSTITIAL_LOADED = "al_mediation_adapter_interstitial_loaded"
    const val AL_MEDIATION_ADAPTER_INTERSTITIAL_FAILED_TO_LOAD =
        "al_mediation_adapter_interstitial_failed_to_load"
    const val AL_MEDIATION_ADAPTER_INTERSTITIAL_FAILED_TO_SHOW =
        "al_mediation_adapter_interstitial_failed_to_show"
    const val AL_MEDIATION_ADAPTER_INTERSTITIAL_IMPRESSION =
        "al_mediation_adapter_interstitial_impression"
    const val AL_MEDIATION_ADAPTER_INTERSTITIAL_CLICKED =
        "al_mediation_adapter_interstitial_clicked"
    const val AL_MEDIATION_ADAPTER_INTERSTITIAL_CLOSED = "al_mediation_adapter_interstitial_closed"

    const val AL_MEDIATION_ADAPTER_LOAD_INTERSTITIAL_AD_CALLBACK =
        "al_mediation_adapter_load_interstitial_ad_callback"

    //    **** Native Ad events
    const val AL_MEDIATION_ADAPTER_NATIVE_LOADED = "al_mediation_adapter_native_loaded"
    const val AL_MEDIATION_ADAPTER_NATIVE_FAILED_TO_LOAD =
        "al_mediation_adapter_native_failed_to_load"
    const val AL_MEDIATION_ADAPTER_NATIVE_CLICKED = "al_mediation_adapter_native_clicked"
    const val AL_MEDIATION_ADAPTER_NATIVE_IMPRESSION = "al_mediation_adapter_native_impression"
    const val AL_MEDIATION_ADAPTER_LOAD_NATIVE_AD_CALLBACK =
        "al_mediation_adapter_load_native_ad_callback"

    // **** Ad load results
    const val ADP_NATIVE_LOADED = "yahoo_sdk_adp_native_loaded"
    /**
     * Values in this group add a yahoo_sdk_ prefix that the constant names lack, so they never
     * collide with the al_mediation_adapter names.
     */
    const val ADP_NATIVE_FAILED_TO_LOAD = "yahoo_sdk_adp_native_failed_to_loaded"
    const val ADP_KWB_LOADED = "yahoo_sdk_adp_kwb_loaded"
    const val ADP_KWB_FAILED_TO_LOAD = "yahoo_sdk_adp_kwb_failed_to_loaded"
    const val ADP_INTERSTITIAL_FAILED_TO_LOAD = "yahoo_sdk_adp_interstitial_failed_to_loaded"
    const val ADP_INTERSTITIAL_LOADED = "yahoo_sdk_adp_interstitial_loaded"

}
