/*
 * Runs the stored zero-argument function and returns Unit. Kind selects a switch branch, but both
 * branches do the same thing, and a null function throws NullPointerException.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public InvokeAction(int i, Function0 zeroArgFunction) {
        this.kind = i;
        this.action = zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
