/*
 * Zero-argument function whose result depends on kind: kind 1 returns the value of J0.o_2.w(), and
 * every other kind returns Unit with no side effects.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
    public final int kind;

    public ConstantProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return J0.o_2.w();
            default:
                return Unit.INSTANCE;
        }
    }
}
