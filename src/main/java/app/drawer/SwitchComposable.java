package app.drawer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds two composable bodies chosen by kind. Kind 0 calls ObserveScrollChange with first as the
 * pager state, and any other kind passes first and second to a different call.
 */
public final class SwitchComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Function second;
    public final int changedFlags;

    /**
     * In the arguments, the flags come third and the kind fourth.
     */
    public SwitchComposable(Object obj, Function function, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = function;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.foundation.pager.PagerState pagerState = (androidx.compose.foundation.pager.PagerState) this.first;
                AppDrawerScreen.ObserveScrollChange(pagerState, (Function0) this.second, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl host = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.second;
                Y.x_2.b((androidx.compose.ui.Modifier) this.first, host, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
