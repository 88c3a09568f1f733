package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import q0.l3_2;

public final class SearchComposable implements Function2 {
    public final AppItemStyle appItemStyle;
    public final l3_2 sheetState;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final Function1 onLaunch;
    public final int changedFlags;

    public SearchComposable(AppItemStyle viewModel, l3_2 sheetState, Function0 onSearch, Function0 onClear, Function1 onLaunch, int i) {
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
        // Bit 0 is set on the stored flags, so 8 becomes 9.
        int flags = A0.d_2.C(this.changedFlags | 1);
        l3_2 content = this.sheetState;
        // This local holds onClear despite its name. The call receives onSearch third and onClear
        // fourth.
        Function0 onSearch = this.onClear;
        DefaultHomeScreens.DefaultHomeSheet(this.appItemStyle, content, this.onSearch, onSearch, this.onLaunch, (t0.k_2) obj, flags);
        return Unit.INSTANCE;
    }
}
