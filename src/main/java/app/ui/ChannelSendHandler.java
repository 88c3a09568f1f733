/*
 * Handles one step of a hotseat drag. It clears the owner's pending offset and stops early when
 * the owner's canDrag predicate rejects the change. On the first accepted step it creates the
 * event channel if needed, sets isDragging and passes a new RemoveAddDroppedContinuation to
 * BuildersKt.c. Each accepted step then adds the change to the velocity tracker and sends to the
 * channel a Delta built from the up position and the delta offset.
 */
package app.ui;

import app.functions.ThreeArgFunction;
import app.geometry.Offset;
import app.gestures.PlaceholderUtil;
import app.input.VelocityTracker;
import app.lang.Unit;
import app.pointer.PointerChange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Handles a drag event: starts the drag coroutine once and sends the drag delta to the channel.
 */
public final class ChannelSendHandler implements ThreeArgFunction {

    public final UpdateHotseatContinuation owner;
    public final VelocityTracker tracker;

    public ChannelSendHandler(UpdateHotseatContinuation owner, VelocityTracker tracker) {
        super();
        this.owner = owner;
        this.tracker = tracker;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        PointerChange change = (PointerChange) p1;
        PointerChange up = (PointerChange) p2;
        Offset delta = (Offset) p3;

        // Reset the accumulated offset
        owner.pendingOffset = 0L;

        if (!owner.canDrag.invoke(change).booleanValue()) {
            return Unit.INSTANCE;
        }

        // isDragging guards the one-time setup, so later steps of the same drag reuse the existing
        // channel and start no second continuation. A channel is created only when none exists
        // yet.
        if (!owner.isDragging) {
            if (owner.events == null) {
                owner.events = ChannelKt.a(Integer.MAX_VALUE, 6, null);
            }
            owner.isDragging = true;
            CoroutineScope scope = owner.M1();
            RemoveAddDroppedContinuation coroutine = new RemoveAddDroppedContinuation(owner, null);
            BuildersKt.c(scope, null, null, coroutine, 3);
        }

        PlaceholderUtil.addPosition(tracker, change, 0L);

        long upPosition = up.position;
        long deltaPosition = delta.packedValue;
        long res = Offset.minus(upPosition, deltaPosition);

        SendChannel channel = owner.events;
        // When no channel exists, the Delta is not sent and the step still returns Unit.
        if (channel != null) {
            channel.t(new DeleteHotseatContinuation.Delta(res));
            ChannelResult.Companion result = ChannelResult.b;
        }

        return Unit.INSTANCE;
    }

}
