/*
 * Holds a single named gatekeeper flag and its boolean value.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
