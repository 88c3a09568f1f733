/*
 * Function2 that calls HomeActivity.NavHostContent again with the Composer it receives. The stored
 * flags, with bit 0 set, go through A0.d_2.C to give the changed value; the second argument is
 * only unboxed.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsInvoker implements Function2 {
    public final HomeActivity owner;
    public final int flags;

    public FlagsInvoker(HomeActivity owner, int flags) {
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
        int newChanged = A0.d_2.C(flags | 1);
        owner.NavHostContent(composer, newChanged);
        return Unit.INSTANCE;
    }
}
