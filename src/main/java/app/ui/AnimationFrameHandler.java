/*
 * Advances a shared AnimationState by one frame. From the frame time it works out a play time,
 * asks the state's spec for the value and velocity at that play time, writes both back into the
 * state, and passes the drop in value to onUpdate. Each call stores its frame time as
 * lastFrameTime, and the next call measures elapsed time from it.
 */
package app.ui;

import app.animation.FloatVector;
import app.functions.OneArgFunction;
import app.lang.Unit;
import app.math.Rounding;

/**
 * Advances the animation state to the given frame time and reports the change in value.
 */
public final class AnimationFrameHandler implements OneArgFunction {

    public final float velocity;
    public final AnimationState state;
    public final OneArgFunction onUpdate;

    public AnimationFrameHandler(AnimationState state, float velocity, OneArgFunction onUpdate) {
        super();
        this.state = state;
        this.velocity = velocity;
        this.onUpdate = onUpdate;
    }

    @Override
    public Object invoke(Object p1) {
        long endTime = (Long) p1;
        AnimationState state = this.state;
        // Long.MIN_VALUE marks a state that has not seen a frame yet; adopting this frame time
        // makes the first elapsed time zero.
        if (state.lastFrameTime == Long.MIN_VALUE) {
            state.lastFrameTime = endTime;
        }

        FloatVector velocityVector = new FloatVector(state.value);
        float velocityScalar = this.velocity;
        long playTime;

        // A zero scale cannot be divided by, so the play time becomes the spec's full duration
        // measured from the current value and velocity.
        if (velocityScalar == 0.0F) {
            FloatVector upperBound = new FloatVector(state.value);
            FloatVector initialVelocity = state.velocity;
            playTime = state.spec.durationNanos(upperBound, AnimationState.zeroVector, initialVelocity);
        } else {
            long timeDiff = endTime - state.lastFrameTime;
            // Elapsed time is divided by the scale and rounded. For example, 16,000,000 elapsed
            // with a velocity of 2.0 gives a play time of 8,000,000.
            playTime = Rounding.roundToLong(timeDiff / velocityScalar);
        }

        FloatVector initialVelocity = state.velocity;
        FloatVector upperBound = AnimationState.zeroVector;
        float newValue = state.spec.valueFromNanos(playTime, velocityVector, upperBound, initialVelocity).value;
        FloatVector newVelocity = state.spec.velocityFromNanos(playTime, velocityVector, upperBound, state.velocity);

        state.velocity = newVelocity;
        state.lastFrameTime = endTime;

        // The old value minus the new one: a value falling from 10 to 7 reports 3.0 to onUpdate.
        float delta = state.value - newValue;
        state.value = newValue;
        Float result = Float.valueOf(delta);
        onUpdate.invoke(result);
        return Unit.INSTANCE;
    }

}
