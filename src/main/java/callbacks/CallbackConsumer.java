/*
 * Routes a single argument to one of three actions, chosen by the kind fixed at construction;
 * accept casts the argument to the type that kind expects, so a mismatched argument fails with
 * ClassCastException.
 */
package callbacks;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class CallbackConsumer implements Consumer {

    public final int kind;

    public CallbackConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(final Object arg) {
        // Any kind other than 0 or 1, such as 2 or -5, falls to the default branch, which treats
        // the argument as a player.
        switch (kind) {
            case 0: {
                final BiConsumer cb = (BiConsumer) arg;
                MraidJsMethods.f(cb);
                break;
            }
            case 1: {
                final MraidInteractor.Callback cb = (MraidInteractor.Callback) arg;
                cb.processCollapse();
                break;
            }
            default: {
                final com.smaato.sdk.video.vast.vastplayer.b_2.a_2 player = (com.smaato.sdk.video.vast.vastplayer.b_2.a_2) arg;
                player.onVideoPaused();
            }
        }
    }
}
