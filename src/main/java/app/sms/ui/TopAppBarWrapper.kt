package app.sms.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class TopAppBarWrapper(
    private val host: InboxScreen,
    private val viewModel: OpenSearchAction,
    private val onBack: () -> Unit,
    private val onMenu: () -> Unit,
    private val onSettings: () -> Unit,
    private val onOverflow: () -> Unit,
    private val showActions: Boolean,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Ignores i; the changed flags come from changedFlags with bit 1 forced on before re-entering
     * topBar.
     */
    override fun invoke(composer: Composer, i: Int) {
        val changed = A0.d_2.C(changedFlags or 1)
        host.topBar(viewModel, onBack, onMenu, onSettings, onOverflow, showActions, composer, changed)
    }
}
