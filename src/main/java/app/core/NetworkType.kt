/*
 * Lists network connection kinds, each with a lowercase otelName string.
 */
package app.core

  enum class NetworkType(val otelName: String) {
    WIFI("wifi"),
    WIRED("wired"),
    CELL("cell"),
    UNAVAILABLE("unavailable"),
    UNKNOWN("unknown")
  }
