/*
 * Returns true only when neither the pending home item nor the pending app in the
 * AppLongPressViewModel is flagged, isEnabled is true, and TrueStateHolder's shared state is true.
 */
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
        String overlayKey = HomeScreen.Companion.getALL_APP_SEARCH_OVERLAY_SUGGESTED_APPS();
        AppLongPressViewModel viewState = this.viewState;
        // Evaluation stops at the first failing check, so later states are read only while earlier
        // ones pass. A null Boolean in a Pair's first slot throws NullPointerException when
        // unboxed.
        return !(Boolean) ((kotlin.Pair) viewState.getPendingHomeItemState().getValue()).getFirst()
                && !(Boolean) ((kotlin.Pair) viewState.getPendingAppState().getValue()).getFirst()
                && ((Boolean) isEnabled.getValue()).booleanValue()
                && ((Boolean) TrueStateHolder.INSTANCE.getTrueState().getValue()).booleanValue();
    }
}
