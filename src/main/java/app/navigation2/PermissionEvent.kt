/*
 * Closed set of permission-step events; only the system-dialog return carries data.
 */
package app.navigation2

sealed interface PermissionEvent {
    object Proceed : PermissionEvent
    object Skip    : PermissionEvent
    data class BackFromSystemDialog(val source: String) : PermissionEvent
}
