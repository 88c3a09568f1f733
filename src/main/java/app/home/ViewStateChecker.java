package app.home;

import app.kit.TrueStateHolder;
import app.longpress.AppLongPressViewModel;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ViewStateChecker implements Function0 {
    public final AppLongPressViewModel viewState;
    public final MutableState isEnabled;

    public ViewStateChecker(AppLongPressViewModel viewState, MutableState isEnabled) {
        this.viewState = viewState;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke() {
        String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
        AppLongPressViewModel viewState = this.viewState;
        // True only when neither pending state holds true, isEnabled is true and the shared
        // trueState is true. Evaluation stops at the first term that fails.
        return !(Boolean) ((kotlin.Pair) viewState.pendingHomeItemState.getValue()).getFirst()
                && !(Boolean) ((kotlin.Pair) viewState.pendingAppState.getValue()).getFirst()
                && ((Boolean) isEnabled.getValue()).booleanValue()
                && ((Boolean) TrueStateHolder.trueState.getValue()).booleanValue();
    }
}
