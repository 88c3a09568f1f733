/*
 * Two-argument function that composes one of two calls chosen by kind, using the first argument as
 * the Composer and ignoring the second. Kind 0 runs ViewModelComposables.LifecycleStartStopEffect
 * with value, key and lambda. Any other kind shows an FAQ question with two strings and a
 * callback.
 */
package ui.viewmodel;

import app.ads.ComposerKt;
import androidx.lifecycle.r_2;
import core.Lambda;
import core.Unit;
import app.faq.FaqContent;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import runtime.Composer;

public final class KeyedContentInvoker implements TwoArgFunction {
    public final int kind;
    public final Object value;
    public final Object key;
    public final Lambda lambda;

    /**
     * The last constructor argument selects the branch, and the fourth is not stored. Value, key
     * and lambda must match the types the chosen branch casts to.
     */
    public KeyedContentInvoker(Object first, Object second, Lambda lambda, int i, int i2) {
        this.kind = i2;
        this.value = first;
        this.key = second;
        this.lambda = lambda;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        Composer p0 = (Composer) o1;
        switch (kind) {
            case 0:
                // Each branch derives its changed flags from its own fixed constant.
                int i = ComposerKt.updateChangedFlags(7);
                ViewModelComposables.LifecycleStartStopEffect((Unit) this.value, (r_2) this.key, (OneArgFunction) this.lambda, p0, i);
                return Unit.INSTANCE;
            default:
                int i2 = ComposerKt.updateChangedFlags(3073);
                FaqContent.showQuestion((String) this.value, (String) this.key, (ZeroArgFunction) this.lambda, p0, i2);
                return Unit.INSTANCE;
        }
    }
}
