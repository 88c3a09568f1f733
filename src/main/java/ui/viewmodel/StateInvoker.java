/*
 * Defers a call to ViewModelComposables.bindState with the stored lifecycle owner, continuation
 * holder and callback. The call is composed with the Composer given as the first argument, and the
 * second argument is ignored.
 */
package ui.viewmodel;

import app.ads.ComposerKt;
import androidx.lifecycle.r_2;
import core.Unit;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import runtime.Composer;

public final class StateInvoker implements TwoArgFunction {
    public final r_2 lifecycleOwner;
    public final AddHomeScreenContinuation holder;
    public final OneArgFunction callback;
    public final int changed;

    public StateInvoker(r_2 lifecycleOwner, AddHomeScreenContinuation holder, OneArgFunction callback, int changed) {
        this.lifecycleOwner = lifecycleOwner;
        this.holder = holder;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer p0 = (Composer) o1;
        // The stored changed value is ORed with 1 before conversion, so bit 0 is always set. For
        // example, 0 becomes 1, and 4 becomes 5.
        ViewModelComposables.bindState(this.lifecycleOwner, this.holder, this.callback, p0,
                ComposerKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
