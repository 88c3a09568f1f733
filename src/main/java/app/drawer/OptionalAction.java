/*
 * Runs a stored zero-argument function and returns Unit. Kind 0 quietly skips a null function,
 * while any other kind calls it directly and throws NullPointerException when it is null.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public OptionalAction(int i, Function0 zeroArgFunction) {
        this.kind = i;
        this.action = zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 zeroArgFunction = this.action;
                if (zeroArgFunction != null) {
                    zeroArgFunction.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
