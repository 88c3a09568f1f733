/*
 * Recomposition callback that redraws DefaultHomeScreens.DefaultHomeSheet with the captured style,
 * sheet state and the onSearch, onClear and onLaunch callbacks.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;

public final class SearchComposable implements Function2 {
    public final AppItemStyle appItemStyle;
    public final SheetState sheetState;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final Function1 onLaunch;
    public final int changedFlags;

    public SearchComposable(AppItemStyle viewModel, SheetState sheetState, Function0 onSearch, Function0 onClear, Function1 onLaunch, int i) {
        this.appItemStyle = viewModel;
        this.sheetState = sheetState;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.onLaunch = onLaunch;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags; for example, 2 becomes 3.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SheetState content = this.sheetState;
        // This local is named onSearch but holds onClear. The field onSearch goes third and
        // onClear fourth, so swapping them changes which callback DefaultHomeSheet receives in
        // each position.
        Function0 onSearch = this.onClear;
        DefaultHomeScreens.DefaultHomeSheet(this.appItemStyle, content, this.onSearch, onSearch, this.onLaunch, (androidx.compose.runtime.Composer) obj, flags, 0);
        return Unit.INSTANCE;
    }
}
