/*
 * Wraps another zero-argument function and calls it once per invoke, returning Unit rather than
 * that function's result.
 */
package app.home3;

import kotlin.Unit;

import app.functions.ZeroArgFunction;

public final class DelegatingAction implements ZeroArgFunction {
    public final int variant;
    public final ZeroArgFunction onClick;

    public DelegatingAction(int variant, ZeroArgFunction zeroArgFunction) {
        this.variant = variant;
        this.onClick = zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        // Both branches call onClick the same way, so variant does not change the outcome.
        switch (this.variant) {
            case 0:
                this.onClick.invoke();
                break;
            default:
                this.onClick.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
