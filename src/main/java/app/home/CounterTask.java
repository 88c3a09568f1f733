package app.home;

import kotlin.jvm.functions.Function0;

/**
 * Reads a counter value on demand. Kind 0 uses getCurrentPage(), and every other kind uses n().
 */
public final class CounterTask implements Function0 {
    public final int kind;
    public final androidx.compose.foundation.pager.PagerState counter;

    public CounterTask(androidx.compose.foundation.pager.PagerState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return counter.getCurrentPage();
            default:
                return counter.n();
        }
    }
}
