package app.sms.ui

/**
 * Holds the same lambda instance as XButtonComposable.instance.
 */
object XButtonComposables {
    // Expose as a lambda so you can use it anywhere as @Composable ()->Unit
    val xButtonLambda = XButtonComposable.instance
}
