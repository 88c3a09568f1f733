package app.longpress;

import app.ads.ChangedFlags;
import app.functions.TwoArgFunction;
import app.lang.Unit;
import app.runtime.Composer;

public final class ResetLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // Both invoke arguments are ignored; the overlay always gets updateChangedFlags(1) as its
        // changed value.
        LongPressOverlayComposable.LongPressOverlay(composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
