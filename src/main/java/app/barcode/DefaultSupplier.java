/*
 * A zero-argument function whose result depends on kind: kind 0 returns the shared HomeViewModel
 * instance, and every other kind returns null.
 */
package app.barcode;

import app.functions.ZeroArgFunction;
import state.StaticLocal;

public final class DefaultSupplier implements ZeroArgFunction {
    public final int kind;

    public DefaultSupplier(int i) {
        this.kind = i;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return defaultViewModel();
            default:
                // Any kind other than 0 ends here and yields null.
                StaticLocal local = geometry.GeometryLocals.LOCAL;
                return null;
        }
    }

    public static final Object defaultViewModel() {
        StaticLocal local = androidx.compose.foundation.f_2.a;
        return HomeViewModel.INSTANCE;
    }
}
