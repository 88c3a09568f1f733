package app.sms.ui

object NoOpAction {
    /**
     * One shared instance, so every recomposition passes an equal click lambda.
     */
    val instance: () -> Unit = {}
}
