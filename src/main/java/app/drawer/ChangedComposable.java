/*
 * Recomposition callback that redraws AppDrawerScreen.LoadingIndicator with the color, pager state
 * and enabled flag captured at construction. The Composer arrives as the first argument, and the
 * second must be a boxed Integer, which is only unboxed.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedComposable implements Function2 {
    public final long color;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final boolean enabled;
    public final int changedFlags;

    public ChangedComposable(long j2, androidx.compose.foundation.pager.PagerState pagerState, boolean z, int i) {
        this.color = j2;
        this.pagerState = pagerState;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORing 1 into the stored flags sets their lowest bit before updateChangedFlags adjusts
        // them.
        AppDrawerScreen.LoadingIndicator(this.color, this.pagerState, this.enabled, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
