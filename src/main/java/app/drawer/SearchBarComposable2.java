package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import q0.l3_2;

/**
 * Composable body for DefaultHomeContent. Unlike the other wrappers, the int constructor argument
 * is not kept.
 */
public final class SearchBarComposable2 implements Function2 {
    public final AppItemStyle appItemStyle;
    public final l3_2 sheetState;
    public final Function0 zeroArgFunction;
    public final Function0 zeroArgFunction2;
    public final Function1 oneArgFunction;

    public SearchBarComposable2(AppItemStyle viewModel, l3_2 sheetState, Function0 zeroArgFunction, Function0 zeroArgFunction2, Function1 oneArgFunction, int i) {
        this.appItemStyle = viewModel;
        this.sheetState = sheetState;
        this.zeroArgFunction = zeroArgFunction;
        this.zeroArgFunction2 = zeroArgFunction2;
        this.oneArgFunction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags passed on are always derived from the constant 1, never from stored flags.
        int flags = A0.d_2.C(1);
        l3_2 content = this.sheetState;
        Function0 onSearch = this.zeroArgFunction;
        DefaultHomeScreens.DefaultHomeContent(this.appItemStyle, content, onSearch, this.zeroArgFunction2, this.oneArgFunction, (t0.k_2) obj, flags);
        return Unit.INSTANCE;
    }
}
