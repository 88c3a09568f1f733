/*
 * Captures the recent-items arguments so a two-argument callback can draw
 * AppsDrawerSearchOverlayUIKt.RecentItemsList later. The first callback argument is cast to
 * t0.k_2, and the second must be an Integer, which is unboxed and otherwise unused.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppDrawerContentLambda implements Function2 {
    public final Function1 oneArgFunction;
    public final WebSuggestions webSuggestions;
    public final InstalledAppsViewModel viewModel;
    public final h.h_2 stateHolder;

    public AppDrawerContentLambda(h.h_2 stateHolder, InstalledAppsViewModel viewModel, WebSuggestions webSuggestions, Function1 oneArgFunction, int i) {
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.webSuggestions = webSuggestions;
        this.oneArgFunction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Arguments go in the same order as the constructor's, with the cast callback argument and
        // A0.d_2.C(1) added at the end.
        AppsDrawerSearchOverlayUIKt.RecentItemsList(this.stateHolder, this.viewModel, this.webSuggestions, this.oneArgFunction, (t0.k_2) obj, A0.d_2.C(1));
        return Unit.INSTANCE;
    }
}
