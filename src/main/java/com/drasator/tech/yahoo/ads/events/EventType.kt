/*
 * Categories of event, from user actions to system and crash reports.
 */
package com.drasator.tech.yahoo.ads.events

enum class EventType {
    Impression,
    Click,
    Search,
    Error,
    Push,
    Crash,
    System
}
