package app.ui;

import app.ads.ComposerKt;
import app.faq.SettingsItems;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.lang.Unit;
import app.runtime.Composer;

import kotlinx.coroutines.BuildersKt;

/**
 * Two-argument callback: either launches a scroll by the given amounts on the
 * node's coroutine scope, or shows the settings item for the given callback.
 */
public final class ScrollCallback2 implements TwoArgFunction {

    /**
     * Kind 0 holds a ScrollableNode target and kind 1 a ZeroArgFunction; invoke casts target by
     * kind.
     */
    public final int kind;
    public final Object target;

    public ScrollCallback2(ScrollableNode scope) {
        super();
        this.kind = 0;
        this.target = scope;
    }

    // kind is always 1 here; the int argument is ignored
    public ScrollCallback2(int kind, ZeroArgFunction context) {
        this.kind = 1;
        this.target = context;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Any kind other than 0 takes the settings branch.
        switch (kind) {
            case 0: {
                float direction = (Float) p1;
                float amount = (Float) p2;
                ScrollableNode scope = (ScrollableNode) target;
                // True is returned without waiting for the launched scroll coroutine.
                BuildersKt.c(scope.M1(), null, null, new ScrollByCoroutine(scope, direction, amount, null), 3);
                return Boolean.TRUE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Changed flags are always built from 1; the incoming int is read but not passed
                // on.
                int flags = ComposerKt.updateChangedFlags(1);
                SettingsItems.SettingsDetailItem((ZeroArgFunction) target, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

}
