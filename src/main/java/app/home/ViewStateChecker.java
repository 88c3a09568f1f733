package app.home;

import app.kit.TrueStateHolder;
import app.longpress.AppLongPressViewModel;
import kotlin.jvm.functions.Function0;
import t0.n0_2;

public final class ViewStateChecker implements Function0 {
    public final AppLongPressViewModel viewState;
    public final n0_2 isEnabled;

    public ViewStateChecker(AppLongPressViewModel viewState, n0_2 isEnabled) {
        this.viewState = viewState;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke() {
        String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
        AppLongPressViewModel viewState = this.viewState;
        // True only when neither pending state holds true, isEnabled is true and the shared
        // trueState is true. Evaluation stops at the first term that fails.
        return !(Boolean) ((Zb.o_2) viewState.pendingHomeItemState.getValue()).a
                && !(Boolean) ((Zb.o_2) viewState.pendingAppState.getValue()).a
                && ((Boolean) isEnabled.getValue()).booleanValue()
                && ((Boolean) TrueStateHolder.trueState.getValue()).booleanValue();
    }
}
