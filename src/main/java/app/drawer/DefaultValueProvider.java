/*
 * Supplies a value chosen by kind: 0 yields Unit, 1 yields a new SearchWidgetState built with 0,
 * and any other kind returns JsonElementSerializer.f().
 */
package app.drawer;

import app.home2.SearchWidgetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonElementSerializer;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new SearchWidgetState(0);
            default:
                return JsonElementSerializer.f();
        }
    }
}
