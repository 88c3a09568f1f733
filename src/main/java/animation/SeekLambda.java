/*
 * Serves as a per-frame callback that turns a frame timestamp into play time for a SeekController.
 * The first frame it sees becomes the start time. Elapsed time is divided by a scale factor and
 * then passed to seekTo.
 */
package animation;

import app.functions.OneArgFunction;
import core.Unit;
import math.MathUtils;
import runtime.AppContext;
import runtime.MutableLongState;

public final class SeekLambda implements OneArgFunction {
    public final SeekController state;
    public final float scale;

    public SeekLambda(SeekController state, float scale) {
        this.state = state;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object arg) {
        long frameTime = (Long) arg;
        SeekController controller = state;
        long playTimeNanos;
        // While the controller is seeking, the frame is ignored entirely and no start time is
        // recorded.
        if (controller.isSeeking()) {
            return Unit.INSTANCE;
        }
        MutableLongState timeState = controller.timeState;
        // Long.MIN_VALUE marks an unset start, so the first frame records itself as the start,
        // making play time begin at 0, and sets the state holder to true.
        if (timeState.getValue() == Long.MIN_VALUE) {
            timeState.setValue(frameTime);
            ((AppContext) controller.stateHolder.state).setValue(true);
        }
        playTimeNanos = frameTime - timeState.getValue();
        float scale = this.scale;
        if (scale != 0.0f) {
            // For example, 1,000,000 ns elapsed with a scale of 2 gives 500,000. A scale of 0
            // leaves the elapsed time unscaled and passes true to seekTo.
            playTimeNanos = MathUtils.roundToLong(((double) playTimeNanos) / ((double) scale));
        }
        // offsetState follows play time only while the controller has no animation.
        if (controller.animation == null) {
            controller.offsetState.setValue(playTimeNanos);
        }
        controller.seekTo(playTimeNanos, scale == 0.0f);
        return Unit.INSTANCE;
    }
}
