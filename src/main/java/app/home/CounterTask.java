/*
 * Reads a P.c on demand: kind 0 returns the result of its k(), and any other kind the result of
 * its n(), boxed by invoke.
 */
package app.home;

import kotlin.jvm.functions.Function0;

public final class CounterTask implements Function0 {
    public final int kind;
    public final P.c counter;

    public CounterTask(P.c counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return counter.k();
            default:
                return counter.n();
        }
    }
}
