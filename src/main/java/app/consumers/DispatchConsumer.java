/*
 * Routes each accepted value to one of ten handlers chosen by kind. The handlers are VAST builder
 * setters, a companion-parsing error helper, a banner listener event, lifecycle observer handling,
 * an interstitial activity helper and MRAID presenter setup. Target and kind stay fixed for the
 * life of the consumer. Each accept call casts target and the value to that case's types and makes
 * a single call, so a mismatched pair fails only when a value arrives.
 */
package app.consumers;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.List;

// Passes the accepted value to the action selected by kind.
public final class DispatchConsumer implements Consumer {

    /**
     * Cases 0 to 8 are explicit. Any other kind takes the default branch, which needs an
     * EventListenerNotifications target and an EventListener value.
     */
    public final int kind;
    public final Object target;

    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
        case 0:
            // The presenter is the target and the content view arrives as the accepted value, both
            // handed to the static helper in that order.
            MraidPresenterImpl.d((MraidPresenterImpl) target, (RichMediaAdContentView) o);
            break;
        case 1:
            ((Ad.Builder) target).setSequence((Integer) o);
            break;
        case 2:
            ((CompanionAds.Builder) target).setRequired((CompanionAds.Required) o);
            break;
        case 3:
            // Target is cast to the List interface, so any List implementation fits this case,
            // unlike BuilderConsumer's case 8, which needs an ArrayList.
            CompanionParser.c((List)target, (Exception) o);
            break;
        case 4:
            ((Icon.Builder) target).setApiFramework((String) o);
            break;
        case 5:
            ((StaticResource.Builder) target).setUri((String) o);
            break;
        case 6:
            ((BannerView.EventListener) target).onAdTTLExpired((BannerView) o);
            break;
        case 7:
            LifecycleAdapter.b((LifecycleAdapter) target, (Lifecycle.Observer) o);
            break;
        case 8:
            InterstitialAdActivity.c((InterstitialAdActivity) target, (Boolean) o);
            break;
        default:
            EventListenerNotifications.j((EventListenerNotifications) target, (EventListener) o);
            break;
        }
    }
}
