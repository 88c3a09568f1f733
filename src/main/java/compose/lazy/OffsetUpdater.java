/*
 * Reads the current Offset from the given ActivityLevel and subtracts the offset captured at
 * construction. The difference is pushed into the PagerState, and then the state's onOffsetChanged
 * callback fires.
 */
package compose.lazy;

import animation.ActivityLevel;
import core.Unit;
import app.functions.OneArgFunction;
import geometry.Offset;

public final class OffsetUpdater implements OneArgFunction {
    public final PagerState controller;
    public final long offset;

    public OffsetUpdater(PagerState controller, long offset) {
        this.controller = controller;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object o) {
        ActivityLevel activity = (ActivityLevel) o;
        long offset = Offset.minus(((Offset) activity.getValue()).packed, this.offset);
        int i = PagerState.stable;
        // The update comes before the callback, so onOffsetChanged runs only after updateOffset
        // has returned.
        this.controller.updateOffset(offset);
        this.controller.onOffsetChanged.invoke();
        return Unit.INSTANCE;
    }
}
