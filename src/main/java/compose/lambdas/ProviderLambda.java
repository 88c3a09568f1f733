/*
 * Builds a new ListItemProvider each time it is invoked. It uses the current content read from
 * valueHolder and a KeyIndexMap over the state's current index range. Because both states are read
 * inside invoke, each call reflects their latest values.
 */
package compose.lambdas;

import app.functions.ZeroArgFunction;
import lazy.KeyIndexMap;
import ranges.IndexRange;
import runtime.State;

public final class ProviderLambda implements ZeroArgFunction {

    public final State valueHolder;
    public final CustomNotifBadgeDao state;
    public final ListItemScope callbackProvider;

    public ProviderLambda(State valueHolder, CustomNotifBadgeDao state, ListItemScope callbackProvider) {
        this.valueHolder = valueHolder;
        this.state = state;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public final Object invoke() {
        DeleteHomeScreenContinuation content = (DeleteHomeScreenContinuation) valueHolder.getValue();
        IndexRange range = (IndexRange) state.position.rangeState.getValue();
        KeyIndexMap holder = new KeyIndexMap(range, content);
        return new ListItemProvider(state, content, callbackProvider, holder);
    }
}
