/*
 * A shared do-nothing callback for any slot needing a () -> Unit.
 */
package app.base

internal val UnitProvider: () -> Unit = {}
