/*
 * Memberless marker implementing the sealed TypedAction, like ActivityAction and CallbackAction.
 */
package app.widget.remote

internal class ServiceAction : TypedAction
