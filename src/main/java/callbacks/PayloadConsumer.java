/*
 * Pairs a stored payload with the argument of accept and runs one of twelve actions selected by
 * kind. Kinds 0, 1, 8 and 9 hand both values to static helpers. Kinds 2 to 7 use the payload as a
 * VAST model builder and set one field from the argument. Kinds 10 and 11 deliver interstitial
 * events to an EventListener. Which value is the listener differs between those last two kinds, so
 * a new case must check each value's role.
 */
package callbacks;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.ArrayList;

public final class PayloadConsumer implements Consumer {

    public final Object payload;
    public final int kind;

    public PayloadConsumer(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void accept(final Object arg) {
        // Every cast depends on kind alone. For example, kind 6 needs a MediaFile.Builder payload
        // and an Integer argument, while kind 5 given the same payload fails with
        // ClassCastException.
        switch (kind) {
            case 0: {
                final BiConsumer cb = (BiConsumer) arg;
                MraidJsMethods.l((String) this.payload, cb);
                break;
            }
            case 1: {
                final MraidInteractor.Callback cb = (MraidInteractor.Callback) arg;
                MraidInteractor.x((PlacementType) this.payload, cb);
                break;
            }
            case 2: {
                final String s = (String) arg;
                AdSystem.Builder builder = (AdSystem.Builder) this.payload;
                builder.setVersion(s);
                break;
            }
            case 3: {
                final String s = (String) arg;
                Companion.Builder builder = (Companion.Builder) this.payload;
                builder.setId(s);
                break;
            }
            case 4: {
                final String s = (String) arg;
                Creative.Builder builder = (Creative.Builder) this.payload;
                builder.setApiFramework(s);
                break;
            }
            case 5: {
                final String s = (String) arg;
                JavaScriptResource.Builder builder = (JavaScriptResource.Builder) this.payload;
                builder.setUri(s);
                break;
            }
            case 6: {
                // Unlike the other builder kinds, the argument is cast to Integer here rather than
                // String.
                final Integer s = (Integer) arg;
                MediaFile.Builder builder = (MediaFile.Builder) this.payload;
                builder.setMinBitrate(s);
                break;
            }
            case 7: {
                final String s = (String) arg;
                UniversalAdId.Builder builder = (UniversalAdId.Builder) this.payload;
                builder.setIdValue(s);
                break;
            }
            case 8: {
                final Exception e = (Exception) arg;
                final ArrayList list = (ArrayList) this.payload;
                VideoClicksParser.a(list, e);
                break;
            }
            case 9: {
                final Lifecycle.Observer observer = (Lifecycle.Observer) arg;
                final ViewLifecycle viewLifecycle = (ViewLifecycle) this.payload;
                ViewLifecycle.b(viewLifecycle, observer);
                break;
            }
            // Here the payload is the error and the argument is the listener, so one error fixed
            // at construction can be reported to several listeners by calling accept once per
            // listener.
            case 10: {
                final InterstitialRequestError error = (InterstitialRequestError) this.payload;
                final EventListener listener = (EventListener) arg;
                listener.onAdFailedToLoad(error);
                break;
            }
            // Every kind from 11 upward, or below 0, ends here with the roles reversed: the
            // payload is the listener and the argument is the closed ad.
            default: {
                final InterstitialAd ad = (InterstitialAd) arg;
                EventListener listener = (EventListener) this.payload;
                listener.onAdClosed(ad);
                break;
            }
        }
    }
}
