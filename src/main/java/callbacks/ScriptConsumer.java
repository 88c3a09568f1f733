/*
 * Holds a script string and forwards it with the accept argument to a static method picked by
 * kind: 0 goes to MraidJsMethods.b, 1 to MraidInteractor.m, and anything else to
 * BaseWebViewClient.a.
 */
package callbacks;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class ScriptConsumer implements Consumer {

    public final String script;
    public final int kind;

    public ScriptConsumer(final String script, final int kind) {
        this.kind = kind;
        this.script = script;
    }

    @Override
    public void accept(final Object arg) {
        // The kind is not validated, so 2 and values such as 9 or -1 all treat the argument as a
        // WebViewClientCallback.
        switch (kind) {
            case 0: {
                final BiConsumer cb = (BiConsumer) arg;
                MraidJsMethods.b(this.script, cb);
                break;
            }
            case 1: {
                final MraidInteractor.Callback cb = (MraidInteractor.Callback) arg;
                MraidInteractor.m(this.script, cb);
                break;
            }
            default: {
                final BaseWebViewClient.WebViewClientCallback cb = (BaseWebViewClient.WebViewClientCallback) arg;
                BaseWebViewClient.a(this.script, cb);
                break;
            }
        }
    }
}
