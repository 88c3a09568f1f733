/*
 * Dispatches each accepted value to one of ten handlers selected by kind. The handlers are an
 * MRAID URL-open handler, an HTML helper, two VAST builder setters, a banner impression event, a
 * lifecycle adapter, a visibility observer and three interstitial helpers. The constructor stores
 * target and kind. Then accept casts the value to whatever that case expects and forwards it, so
 * one consumer always feeds the same target.
 */
package app.consumers;

import android.view.View;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;

// Passes the accepted value to the action selected by kind.
public final class EventConsumer implements Consumer {

    /**
     * Cases 0 to 8 are explicit. Every other kind runs the default branch, which expects an
     * InterstitialAdBaseViewModel target and a Throwable value.
     */
    public final int kind;
    public final Object target;

    public EventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
        case 0:
            ((MraidInteractor) target).handleUrlOpen((String) o);
            break;
        case 1:
            // The accepted value is a Boolean here, while BuilderConsumer's case 2 gives a String
            // to a different static helper on the same StringBuilder type.
            RichMediaHtmlUtils.a((StringBuilder) target, (Boolean) o);
            break;
        case 2:
            ((Ad.Builder) target).setAdType((String) o);
            break;
        case 3:
            ((Icon.Builder) target).setWidth((Float) o);
            break;
        case 4:
            ((BannerView.EventListener) target).onAdImpression((BannerView) o);
            break;
        case 5:
            LifecycleAdapter.a((LifecycleAdapter) target, (Lifecycle.Observer) o);
            break;
        case 6:
            ViewVisibilityObserver.c((ViewVisibilityObserver) target, (View) o);
            break;
        case 7:
            // The accepted value must be a Long. Any other boxed number, such as an Integer, fails
            // the cast.
            InterstitialAdActivity.j((InterstitialAdActivity) target, (Long) o);
            break;
        case 8:
            EventListenerNotifications.p((EventListenerNotifications) target, (EventListener) o);
            break;
        default:
            InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) target, (Throwable) o);
            break;
        }
    }
}
