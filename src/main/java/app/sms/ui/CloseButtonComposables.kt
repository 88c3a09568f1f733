/*
 * Re-exposes the shared Close text-button content under one object.
 */
package app.sms.ui

object CloseButtonComposables {
    val closeLambda = CloseTextButton.instance
}
