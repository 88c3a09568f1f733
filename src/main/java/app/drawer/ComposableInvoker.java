/*
 * Recomposition callback that replays AppDrawerScreen.ScrollPagerEffect with the pager state,
 * scroll state and two zero-argument functions captured at construction. When it is invoked, the
 * first argument is cast to Composer and the second is unboxed as an Integer; either cast throws
 * ClassCastException for any other type.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final androidx.compose.foundation.ScrollState scrollState;
    public final Function0 function;
    public final Function0 zeroArgFunction;
    public final int changedFlags;

    public ComposableInvoker(androidx.compose.foundation.pager.PagerState pagerState, androidx.compose.foundation.ScrollState scrollState, Function0 function, Function0 zeroArgFunction, int i) {
        this.pagerState = pagerState;
        this.scrollState = scrollState;
        this.function = function;
        this.zeroArgFunction = zeroArgFunction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags; for example, stored 6
        // becomes 7.
        AppDrawerScreen.ScrollPagerEffect(this.pagerState, this.scrollState, this.function, this.zeroArgFunction, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
