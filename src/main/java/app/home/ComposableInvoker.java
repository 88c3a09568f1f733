/*
 * Wraps observeNavDestinations in a Function2 so it can be called again with whatever Composer it
 * receives; the Integer argument is only unboxed.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final HomeActivity owner;
    public final W2.F_2 slot;
    public final int flags;

    public ComposableInvoker(HomeActivity owner, W2.F_2 slot, int flags) {
        this.owner = owner;
        this.slot = slot;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
        // The stored flags get bit 0 set before A0.d_2.C: flags 0 becomes C(1), flags 6 becomes
        // C(7).
        int changed = A0.d_2.C(flags | 1);
        owner.observeNavDestinations(slot, composer, changed);
        return Unit.INSTANCE;
    }
}
