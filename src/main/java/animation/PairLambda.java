/*
 * Runs one of three two-argument callbacks, chosen by `kind`. Kind 0 runs an InfiniteTransition's
 * effect with a Composer. Kind 1 aligns horizontally inside a packed size and returns an
 * IntOffset. Any other kind forwards a pointer offset to a SelectionManager.
 */
package animation;

import alignment.Alignment;
import app.ads.ComposerKt;
import app.functions.TwoArgFunction;
import app.geometry.Offset;
import core.Unit;
import pointer.PointerInput;
import runtime.Composer;
import textstate.SelectionManager;
import units.IntOffset;
import units.IntSize;
import units.LayoutDirection;

public final class PairLambda implements TwoArgFunction {
    public final int kind;
    public final Object target;

    /**
     * Selects the InfiniteTransition branch: kind is set to 0 whatever int is given.
     */
    public PairLambda(InfiniteTransition transition, int kind) {
        this.kind = 0;
        this.target = transition;
    }

    public PairLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) arg;
                ((Integer) arg2).getClass();
                // Only bit 0 is passed in as the changed flags before conversion.
                int changed = ComposerKt.updateChangedFlags(1);
                ((InfiniteTransition) target).RunEffect(composer, changed);
                return Unit.INSTANCE;
            case 1: {
                IntSize outer = (IntSize) arg;
                LayoutDirection effect = (LayoutDirection) arg2;
                // The width is taken from the high 32 bits of the packed IntSize.
                int bottom = (int) (outer.packedValue >> 32);
                // The aligned x is shifted into the high 32 bits, and the low 32 bits, the y part,
                // stay zero; for example, an x of 50 packs to 50L << 32.
                long left = (long) ((Alignment.Horizontal) target).align(0, bottom, effect) << 32;
                return new IntOffset(left | 0 & 0xFFFFFFFFL);
            }
            default: {
                PointerInput pointerInput = (PointerInput) arg;
                long value = ((Offset) arg2).packedValue;
                ((SelectionManager) target).onPointer(value);
                return Unit.INSTANCE;
            }
        }
    }
}
