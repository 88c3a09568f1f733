/*
 * Recomposition callback with two forms chosen by kind. Kind 0 calls
 * AppDrawerScreen.ObserveScrollChange with the first object and the function; any other kind calls
 * Y.x_2.b with the first object and the function cast to B0.e_2.
 */
package app.drawer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Function second;
    public final int changedFlags;

    /**
     * The third parameter is changedFlags and the last is kind, which differs from the field order
     * above.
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
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches pass A0.d_2.C applied to the stored flags with bit 0 set.
                int flags = A0.d_2.C(this.changedFlags | 1);
                P.c pagerState = (P.c) this.first;
                AppDrawerScreen.ObserveScrollChange(pagerState, (Function0) this.second, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = A0.d_2.C(this.changedFlags | 1);
                B0.e_2 host = (B0.e_2) this.second;
                Y.x_2.b((androidx.compose.ui.e_2) this.first, host, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
