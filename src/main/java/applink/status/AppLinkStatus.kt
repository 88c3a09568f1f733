/*
 * Holds an app-link flag and optional label; toString gives e.g. "Applink(home)" or
 * "Unclassified".
 */
package applink.status

class AppLinkStatus(
    val label: String?,
    val isAppLink: Boolean,
) {
    override fun toString(): String {
        return buildString {
            append(if (isAppLink) "Applink" else "Unclassified")
            if (label != null) append("($label)")
        }
    }
}
