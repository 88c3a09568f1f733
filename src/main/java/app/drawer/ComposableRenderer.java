/*
 * Recomposition callback for AppDrawerScreen.AppDrawerHeader. It holds the installed app, the
 * activity and two pager states so the header can be drawn again with the same inputs.
 */
package app.drawer;

import app.apps.InstalledApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final InstalledApp installedApp;
    public final androidx.activity.ComponentActivity stateHolder;
    public final androidx.compose.foundation.pager.PagerState pagerState2;
    public final int changedFlags;

    /**
     * The first constructor parameter is the InstalledApp that goes first to the header; the two
     * pager states keep their parameter order.
     */
    public ComposableRenderer(InstalledApp affinity, androidx.activity.ComponentActivity stateHolder, androidx.compose.foundation.pager.PagerState pagerState, androidx.compose.foundation.pager.PagerState pagerState2, int i) {
        this.installedApp = affinity;
        this.stateHolder = stateHolder;
        this.pagerState = pagerState;
        this.pagerState2 = pagerState2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Stored flags with bit 0 set go through updateChangedFlags; for example, 4 becomes 5
        // first.
        AppDrawerScreen.AppDrawerHeader(this.installedApp, this.stateHolder, this.pagerState, this.pagerState2, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
