/*
 * Supplies a default on each call: kind 0 builds a new AppItemStyle every time, and any other kind
 * returns the shared p1.F_2.d value.
 */
package app.home;

import app.drawer.AppItemStyle;
import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new AppItemStyle();
            default:
                return p1.F_2.d;
        }
    }
}
