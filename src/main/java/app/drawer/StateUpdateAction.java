/*
 * Reads or writes one captured mutable state, chosen by kind: 0 stores the current epoch
 * milliseconds, 1 writes the string "down", and any other kind reports whether the held List is
 * empty.
 */
package app.drawer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final int kind;

    public StateUpdateAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Long.valueOf(System.currentTimeMillis()));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue("down");
                return Unit.INSTANCE;
            default:
                // The state must hold a List here; any other value throws ClassCastException, and
                // null throws NullPointerException.
                return Boolean.valueOf(((List) this.state.getValue()).isEmpty());
        }
    }
}
