package app.sms.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object CloseButtonSingletons {
    /**
     * Created once in this object, so every user shares one instance.
     */
    val closeButtonContent: ComposableLambda =
        composableLambdaInstance(
            1789338600,
            false,
            CloseIconContent.instance,
        )
}
