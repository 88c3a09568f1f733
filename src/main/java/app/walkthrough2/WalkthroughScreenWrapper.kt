package app.walkthrough2

/**
 * Holds every argument of showPrompt, so the call needs only a composer when invoked. Each value
 * is forwarded as stored.
 */
class WalkthroughScreenWrapper(
    val delegate: NotificationPermissionPrompt,
    val onSkip: () -> Unit,
    val onNextClick: () -> Unit,
    val heading: String,
    val description: String,
    val bodyText: p1.c,
    val showSubtitle: Boolean,
    val subtitleText: p1.c,
    val header: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val footer: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val bottomContent: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val buttonLabel: String,
    val showButton: Boolean,
    val progress: Int,
    val skipColor: Long,
    val buttonColor: Long,
    val textColor: Long,
    val onFinish: () -> Unit,
    val callerChanged: Int,
    val defaultMask: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The lowest bit is always set before updateChangedFlags. For example, callerChanged 6 becomes 7.
        // defaultMask is passed on untouched.
        val changedFlags = androidx.compose.runtime.updateChangedFlags(callerChanged or 0b1)

        return delegate.showPrompt(
            onSkip,
            onNextClick,
            heading,
            description,
            bodyText,
            showSubtitle,
            subtitleText,
            header,
            footer,
            bottomContent,
            buttonLabel,
            showButton,
            progress,
            skipColor,
            buttonColor,
            textColor,
            onFinish,
            composer,
            changedFlags,
            defaultMask,
        )
    }
}
