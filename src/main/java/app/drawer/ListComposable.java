/*
 * Recomposition callback that redraws AppDrawerScreen.AppsGrid from the app list, activity, two
 * pager states, scroll state, pair and zero-argument callback captured at construction, so a later
 * recomposition reuses exactly those inputs.
 */
package app.drawer;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {
    public final List items;
    public final androidx.activity.ComponentActivity stateHolder;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final androidx.compose.foundation.pager.PagerState pagerState2;
    public final androidx.compose.foundation.ScrollState pagerScrollState;
    public final Pair pair;
    public final Function0 zeroArgFunction;
    public final int changedFlags;

    /**
     * Parameters are stored and later passed in the order they arrive here, so any reordering must
     * be matched in the AppsGrid call.
     */
    public ListComposable(List list, androidx.activity.ComponentActivity stateHolder, androidx.compose.foundation.pager.PagerState pagerState, androidx.compose.foundation.pager.PagerState pagerState2, androidx.compose.foundation.ScrollState pagerScrollState, Pair pair2, Function0 zeroArgFunction, int i) {
        this.items = list;
        this.stateHolder = stateHolder;
        this.pagerState = pagerState;
        this.pagerState2 = pagerState2;
        this.pagerScrollState = pagerScrollState;
        this.pair = pair2;
        this.zeroArgFunction = zeroArgFunction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Besides the Composer and the stored flags with bit 0 set, AppsGrid receives a fixed
        // trailing 0.
        AppDrawerScreen.AppsGrid(this.items, this.stateHolder, this.pagerState, this.pagerState2, this.pagerScrollState, this.pair, this.zeroArgFunction, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
