/*
 * Routes twelve one-argument actions through a single Consumer type. The constructor fixes target
 * and kind. accept casts both target and param to the types expected by the chosen case, then
 * calls a listener method, a VAST builder setter or a static helper. An instance never changes its
 * action because both fields are final. Any kind outside 0 to 10 runs the default branch, and
 * mismatched types throw ClassCastException when accept runs.
 */
package app.dispatch;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.util.List;

/**
 * Consumer that runs one of several bodies, selected by {@code kind}, on the stored target.
 */
public final class MraidDispatchConsumer implements Consumer {
    /**
     * Case selector: values 0 to 10 have their own cases, and all others run default.
     */
    public final int kind;
    /**
     * Receiver or leading argument of the action; in cases 8 and 10 it is a plain String or List
     * rather than an SDK object.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong target type surfaces only when accept is called.
     */
    public MraidDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
        // Case 0 calls onAdReward on the listener held as target, passing param as the ad.
        case 0:
        {
            ((EventListener) target).onAdReward((RewardedInterstitialAd) param);
            break;
        }
        case 1:
        {
            MraidInteractor.h((MraidInteractor) target, (MraidInteractor.Callback) param);
            break;
        }
        // Here param is itself a Consumer; it is passed on with the target to a static presenter
        // helper.
        case 2:
        {
            MraidPresenterImpl.g((Whatever) target, (Consumer) param);
            break;
        }
        // Cases 3 to 6 each set one field of a VAST model builder from param; case 6 expects an
        // Integer, and the others a String.
        case 3:
        {
            ((Advertiser.Builder) target).setName((String) param);
            break;
        }
        case 4:
        {
            ((Companion.Builder) target).setRenderingMode((String) param);
            break;
        }
        case 5:
        {
            ((Icon.Builder) target).setOffset((String) param);
            break;
        }
        case 6:
        {
            ((MediaFile.Builder) target).setFileSize((Integer) param);
            break;
        }
        case 7:
        {
            VastVideoPlayerPresenter.c((VastVideoPlayerPresenter) target, (VastVideoAdPlayerView) param);
            break;
        }
        case 8:
        {
            // Case 8's target is a String, paired with param cast to a type from the browser
            // package.
            SmaatoSdkBrowserActivity.g((String) target, (com.smaato.sdk.core.browser.a_2) param);
            break;
        }
        case 9:
        {
            ActivityLifecycle.b((ActivityLifecycle) target, (Lifecycle.Observer) param);
            break;
        }
        case 10:
        {
            // Case 10 uses a raw List target with a DiRegistry param, so the list's element type
            // is not checked.
            DiOMLayer.b((List) target, (DiRegistry) param);
            break;
        }
        // Reached for kind 11 and every value outside 0 to 10.
        default:
        {
            EventListenerNotifications.i((EventListenerNotifications) target, (com.smaato.sdk.interstitial.EventListener) param);
            break;
        }
        }
    }
}
