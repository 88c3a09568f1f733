/*
 * Holds a message string and, on accept, passes it with the argument to a static method chosen by
 * kind: 0 goes to MraidJsMethods.k, every other value goes to MraidInteractor.D.
 */
package callbacks;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class MessageConsumer implements Consumer {

    public final String message;
    public final int kind;

    /**
     * Both fields are final, so the message bound here is sent on every later accept call.
     */
    public MessageConsumer(final String message, final int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void accept(final Object arg) {
        switch (kind) {
            case 0: {
                final BiConsumer cb = (BiConsumer) arg;
                MraidJsMethods.k(this.message, cb);
                break;
            }
            default: {
                final MraidInteractor.Callback cb = (MraidInteractor.Callback) arg;
                MraidInteractor.D(this.message, cb);
                break;
            }
        }
    }
}
