/*
 * Whether an event arose from user activity, passively, or cannot be told.
 */
package com.drasator.tech.yahoo.ads.events

enum class EventActivityLevel {
    Active,
    Passive,
    Unknown
}
