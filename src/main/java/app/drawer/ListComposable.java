package app.drawer;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for AppsGrid. It stores every grid argument so the grid can be invoked again
 * with a new composer.
 */
public final class ListComposable implements Function2 {
    public final List items;
    public final h.h_2 stateHolder;
    public final P.c pagerState;
    public final P.c pagerState2;
    public final E.V0_2 pagerScrollState;
    public final Pair pair;
    public final Function0 zeroArgFunction;
    public final int changedFlags;

    public ListComposable(List list, h.h_2 stateHolder, P.c pagerState, P.c pagerState2, E.V0_2 pagerScrollState, Pair pair2, Function0 zeroArgFunction, int i) {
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
        // Arguments are passed in constructor order. Bit 0 is set on the stored flags, so 4
        // becomes 5.
        AppDrawerScreen.AppsGrid(this.items, this.stateHolder, this.pagerState, this.pagerState2, this.pagerScrollState, this.pair, this.zeroArgFunction, (t0.k_2) obj, A0.d_2.C(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
