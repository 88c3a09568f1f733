/*
 * Declares a single load() operation for implementers to supply.
 */
package app.core

interface Loadable {
  fun load()
}
