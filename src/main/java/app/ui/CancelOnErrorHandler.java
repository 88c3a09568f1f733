/*
 * Removes its one scroll request from the owner's requests vector whenever it is invoked, whatever
 * cause it receives. Once removed, the request is no longer among those that the queue-draining
 * code resumes.
 */
package app.ui;

import app.functions.OneArgFunction;
import app.lang.Unit;

/**
 * Removes the request from its queue when invoked with a cause.
 */
public final class CancelOnErrorHandler implements OneArgFunction {

    public final RequestQueue owner;
    public final ScrollableState.Request callback;

    public CancelOnErrorHandler(RequestQueue owner, ScrollableState.Request callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object cause) {
        Throwable throwable = (Throwable) cause;
        owner.requests.remove(this.callback);
        return Unit.INSTANCE;
    }

}
