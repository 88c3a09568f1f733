/*
 * Binds a payload object to a kind and, on accept, pairs that payload with the argument for one of
 * nine actions. Some kinds pass both values to a static method. Others treat the payload as a
 * model builder and set one field from the argument. Kind 7 and the default pass the payload to a
 * static method of its own class. The payload is typed Object, so it is cast only when accept
 * runs, and a payload that does not match its kind fails then with ClassCastException rather than
 * at construction.
 */
package callbacks;

import android.graphics.Rect;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ObjectConsumer implements Consumer {

    public final Object payload;
    public final int kind;

    public ObjectConsumer(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void accept(final Object arg) {
        // For example, kind 2 with an AdParameters.Builder payload and argument "x" calls
        // setParameters("x") on that builder, changing it in place; each further accept sets the
        // same field again.
        switch (kind) {
            case 0: {
                final ErrorListener l = (ErrorListener) arg;
                MraidJsProperties.b((MraidException) payload, l);
                break;
            }
            case 1: {
                final MraidInteractor.Callback cb = (MraidInteractor.Callback) arg;
                MraidInteractor.l((Rect) payload, cb);
                break;
            }
            case 2: {
                final String s = (String) arg;
                AdParameters.Builder builder = (AdParameters.Builder) this.payload;
                builder.setParameters(s);
                break;
            }
            case 3: {
                final String s = (String) arg;
                Category.Builder builder = (Category.Builder) this.payload;
                builder.setCategoryCode(s);
                break;
            }
            case 4: {
                final String s = (String) arg;
                IconClicks.Builder builder = (IconClicks.Builder) this.payload;
                builder.setIconClickThrough(s);
                break;
            }
            case 5: {
                final Boolean s = (Boolean) arg;
                Wrapper.Builder builder = (Wrapper.Builder) this.payload;
                builder.setFallbackOnNoAd(s);
                break;
            }
            case 6: {
                final VastElementPresenter player = (VastElementPresenter) arg;
                VastElementView.f((String) this.payload, player);
                break;
            }
            case 7: {
                final Lifecycle.Observer l = (Lifecycle.Observer) arg;
                final AndroidXLifecycle lifecycle = (AndroidXLifecycle) this.payload;
                AndroidXLifecycle.f(lifecycle, l);
                break;
            }
            // Every kind outside 0 to 7 lands here, so the payload must then be an
            // InterstitialModuleInterface and the argument a DiRegistry.
            default: {
                final DiRegistry registry = (DiRegistry) arg;
                InterstitialModuleInterface.b((InterstitialModuleInterface) payload, registry);
            }
        }
    }
}
