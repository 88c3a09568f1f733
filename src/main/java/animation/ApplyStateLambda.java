/*
 * Holds every argument of a TransitionContent.render call and replays that call when invoked with
 * a Composer, returning Unit.
 */
package animation;

import app.ads.ComposerKt;
import app.functions.TwoArgFunction;
import core.Unit;
import runtime.Composer;

public final class ApplyStateLambda implements TwoArgFunction {
    public final SeekController state;
    public final SeekController.Callback callback;
    public final Object value;
    public final Object extra;
    public final RemoveAddDroppedContinuation modifier;
    public final int flags;

    public ApplyStateLambda(SeekController state, SeekController.Callback callback, Object value, Object extra, RemoveAddDroppedContinuation modifier, int flags) {
        this.state = state;
        this.callback = callback;
        this.value = value;
        this.extra = extra;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object inner, Object outersomething) {
        Composer composer = (Composer) inner;
        int changed_internal = ((Integer) outersomething).intValue();
        // Bit 0 is forced on in the stored flags before conversion, so a stored 6 becomes 7; the
        // int passed at call time does not feed into this value.
        int changed = ComposerKt.updateChangedFlags(flags | 1);
        TransitionContent.render(state, callback, value, extra, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
