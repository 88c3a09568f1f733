/*
 * Declares an empty internal singleton with no members.
 */
package com.drasator.tech.yahoo.ads

internal object Constants
