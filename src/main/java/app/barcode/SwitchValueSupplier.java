/*
 * A zero-argument function that reads a value from the receiver, chosen by kind. Cases return a
 * handle's position as an Offset, a pager's layout info, its settled or current page, a lifecycle
 * value, a new input connection for a view, or whether the performance tier is at most
 * MEDIUM_HIGH. Kind 5 and above take the last case.
 */
package app.barcode;

import android.view.inputmethod.BaseInputConnection;

import app.functions.ZeroArgFunction;
import offsets.Offset;
import pager.PagerController;
import pager.PagerState;
import app.performance.PerformanceSettings;
import state.SnapshotState;

public final class SwitchValueSupplier implements ZeroArgFunction {
    public final int kind;
    public final Object receiver;

    public SwitchValueSupplier(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HandleState handleState = (HandleState) this.receiver;
                long packedValue = handleState.handlePosition;
                return new Offset(packedValue);
            case 1:
                return ((PagerState) this.receiver).layoutInfo();
            case 2:
                PagerController controller = (PagerController) this.receiver;
                // During a scroll the settled page is reported instead of the current page.
                return controller.scrollableState.isScrollInProgress() ? controller.settledPageState.currentValue() : controller.currentPage();
            case 3:
                return androidx.lifecycle.J_2.c((androidx.lifecycle.W_2) this.receiver);
            case 4:
                // Passing false creates a BaseInputConnection that is not in full editor mode.
                return new BaseInputConnection(((input.InputConnectionHost) this.receiver).view, false);
            default:
                state.DynamicLocal tierLocal = PerformanceSettings.LOCAL_TIER;
                return PerformanceSettings.isTierAtMost((PerformanceSettings.PerformanceTier) ((SnapshotState) this.receiver).getValue(), PerformanceSettings.PerformanceTier.MEDIUM_HIGH);
        }
    }
}
