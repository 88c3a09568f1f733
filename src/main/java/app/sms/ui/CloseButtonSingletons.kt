/*
 * Holds one shared e_2 built around the shared close-icon content.
 */
package app.sms.ui

import B0.e_2

object CloseButtonSingletons {
    val closeButtonContent: e_2 =
        e_2(
            1789338600,
            CloseIconContent.instance,
            false,
        )
}
