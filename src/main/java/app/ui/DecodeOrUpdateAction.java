/*
 * Packs two unrelated no-argument actions behind kind. Kind 0 works on a ScrollableState: it
 * drains from the end of the request queue each request whose bounds are null or visible and
 * resumes its continuation. It then turns off focused-child tracking once that child is visible,
 * and finally stores the node's next scroll delta in the AnimationState held in arg. Any other
 * kind returns what TaggedDecoder.b gives for owner, arg and extra.
 */
package app.ui;

import java.util.NoSuchElementException;

import app.collections.MutableVector;
import app.functions.ZeroArgFunction;
import app.geometry.Rect;
import app.lang.Unit;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.TaggedDecoder;

/**
 * Zero-argument action. Either resumes the visible pending scroll requests and stores
 * the next scroll delta, or decodes a value with the given deserializer.
 */
public final class DecodeOrUpdateAction implements ZeroArgFunction {

    /**
     * 0 selects the scroll update and any other value the decode; the choice also fixes how owner,
     * arg and extra are cast.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final Object extra;

    public DecodeOrUpdateAction(Object owner, Object arg, Object extra, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ScrollableState node = (ScrollableState) owner;
                RequestQueue queue = node.requestQueue;
                boolean flag;
                // Each pass looks only at the last request, so draining stops at the first
                // request, counted from the end, whose bounds exist but are not visible. Requests
                // before it stay queued even if they are visible. For example, with A visible, B
                // hidden and C visible, C is resumed, B stops the loop, and A and B remain.
                for (;;) {
                    MutableVector requests = queue.requests;
                    int size = requests.size;
                    if (size != 0) {
                        if (size == 0) {
                            throw new NoSuchElementException("MutableVector is empty.");
                        }
                        int index = size - 1;
                        Object last = requests.content[index];
                        ScrollableState.Request entry = (ScrollableState.Request) last;
                        Object offset = entry.bounds.invoke();
                        Rect rect = (Rect) offset;
                        if (rect == null) {
                            flag = false;
                        } else {
                            long viewport = node.viewportSize;
                            boolean partiallyVisible = node.isVisible(rect, viewport);
                            flag = !partiallyVisible;
                        }
                        if (flag) {
                            break;
                        }
                        // The request is removed before its continuation is resumed, so anything
                        // run by the resume already sees a queue without it.
                        MutableVector pending = queue.requests;
                        int index2 = pending.size - 1;
                        Object removed = pending.removeAt(index2);
                        ScrollableState.Request entry2 = (ScrollableState.Request) removed;
                        entry2.continuation.resumeWith(Unit.INSTANCE);
                    } else {
                        break;
                    }
                }
                // Tracking is switched off only when the focused child's bounds exist and are
                // visible; null bounds, or bounds outside the viewport, keep it on for later
                // passes.
                if (node.trackFocusedChild) {
                    Rect rect2 = node.focusedChildBounds();
                    boolean result = true;
                    if (rect2 == null) {
                        result = false;
                    } else {
                        long viewport2 = node.viewportSize;
                        boolean partiallyVisible = node.isVisible(rect2, viewport2);
                        result = partiallyVisible;
                    }
                    if (result) {
                        node.trackFocusedChild = false;
                    }
                }
                ScrollSpec state = (ScrollSpec) extra;
                // The delta is computed only after the queue and the tracking flag have been
                // updated. It is written into the AnimationState's value rather than returned.
                float velocity = ScrollableState.computeScrollDelta(node, state);
                ((AnimationState) arg).value = velocity;
                return Unit.INSTANCE;
            }
            default: {
                DeserializationStrategy deserializer = (DeserializationStrategy) arg;
                Object value = extra;
                // Any other kind passes the decoder in owner, the strategy in arg and the value in
                // extra, and returns the result unchanged.
                Object decoded = TaggedDecoder.b((TaggedDecoder) owner, deserializer, value);
                return decoded;
            }
        }
    }

}
