/*
 * Severity levels for events, ordered from least to most serious.
 */
package com.drasator.tech.yahoo.ads.events

enum class EventImportance {
    Trace,
    Debug,
    Info,
    Warn,
    Error,
    Fatal
}
