/*
 * Holds the title, message and two button labels of the set-default-home popup.
 */
package app.drawer

data class DefaultBannerNagPopup(
    val title: String = "Set as Default Home App",
    val message: String = "",
    val ctaPrimary: String = "Set Default",
    val ctaSecondary: String = "Later"
)
