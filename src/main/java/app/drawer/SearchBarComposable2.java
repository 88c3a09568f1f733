/*
 * Recomposition callback that draws DefaultHomeScreens.DefaultHomeContent with the captured style,
 * sheet state, two zero-argument callbacks and one one-argument callback. The first invoke
 * argument is cast to Composer, and the second must be an Integer.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;

public final class SearchBarComposable2 implements Function2 {
    public final AppItemStyle appItemStyle;
    public final SheetState sheetState;
    public final Function0 zeroArgFunction;
    public final Function0 zeroArgFunction2;
    public final Function1 oneArgFunction;

    public SearchBarComposable2(AppItemStyle viewModel, SheetState sheetState, Function0 zeroArgFunction, Function0 zeroArgFunction2, Function1 oneArgFunction, int i) {
        this.appItemStyle = viewModel;
        this.sheetState = sheetState;
        this.zeroArgFunction = zeroArgFunction;
        this.zeroArgFunction2 = zeroArgFunction2;
        this.oneArgFunction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags come from updateChangedFlags applied to the constant 1.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SheetState content = this.sheetState;
        // Despite its local name, onSearch holds zeroArgFunction and is passed third, while
        // zeroArgFunction2 goes fourth.
        Function0 onSearch = this.zeroArgFunction;
        DefaultHomeScreens.DefaultHomeContent(this.appItemStyle, content, onSearch, this.zeroArgFunction2, this.oneArgFunction, (androidx.compose.runtime.Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
