package app.sms.ui

/**
 * A no-op lambda to be used as a function type expecting one.
 */
object NoOpAction : () -> Unit {
    /**
     * One shared instance, so every recomposition passes an equal click lambda.
     */
    val instance: () -> Unit = {}

    /**
     * A single shared instance, so callers needing an empty action don't allocate a new lambda
     * each time.
     */
    override fun invoke() {
        // No op
    }
}
