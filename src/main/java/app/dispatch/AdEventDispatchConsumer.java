/*
 * Adapts a single Consumer interface to thirteen one-argument actions. The constructor fixes a
 * target object and an integer kind. Each accept call casts the target and the incoming param to
 * the types that kind expects, then forwards them to a listener, a builder setter or a static
 * helper. Both fields are final, so one instance always performs the same action. Callers must
 * pair each kind with matching target and param types, or accept throws ClassCastException.
 */
package app.dispatch;

import android.widget.ImageButton;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.ViewableImpression;

import java.util.HashMap;

/**
 * Consumer that runs one of several bodies, selected by {@code kind}, on the stored target.
 */
public final class AdEventDispatchConsumer implements Consumer {
    /**
     * Selects the case in accept: values 0 to 11 pick their own case, and any other value,
     * including 12 or a negative, falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver or first argument for the selected action; its runtime type must match the cast
     * used by that kind's case.
     */
    public final Object target;

    /**
     * Target comes first and kind second. Nothing is validated here, so a mismatched pair fails
     * only when accept runs.
     */
    public AdEventDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        // Copies both fields to locals before switching; behaviour is unchanged because both
        // fields are final.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
        case 0:
        {
            RewardedAdEventListenerNotifications.d((RewardedAdEventListenerNotifications) target, (EventListener) param);
            break;
        }
        // Cases 1 to 5 each hand param to one setter on a VAST model builder held as target; case
        // 1 expects a Float and cases 2 to 5 a String.
        case 1:
        {
            ((Companion.Builder) target).setPxRatio((Float) param);
            break;
        }
        case 2:
        {
            ((Icon.Builder) target).setDuration((String) param);
            break;
        }
        case 3:
        {
            ((MediaFile.Builder) target).setApiFramework((String) param);
            break;
        }
        case 4:
        {
            ((VastBeacon.Builder) target).setUri((String) param);
            break;
        }
        case 5:
        {
            ((ViewableImpression.Builder) target).setId((String) param);
            break;
        }
        case 6:
        {
            SmaatoSdkBrowserActivity.h((SmaatoSdkBrowserActivity) target, (com.smaato.sdk.core.browser.a_2) param);
            break;
        }
        case 7:
        {
            ActivityLifecycle.f((ActivityLifecycle) target, (Lifecycle.Observer) param);
            break;
        }
        case 8:
        {
            DiOMLayer.a((DiRegistry) target, (ViewabilityPlugin) param);
            break;
        }
        case 9:
        {
            InterstitialAdBaseDelegate.m((InterstitialAdBaseDelegate) target, (ImageButton) param);
            break;
        }
        // Case 10 reverses the roles used elsewhere: target is the listener and param is the ad
        // passed to its onAdLoaded callback.
        case 10:
        {
            ((com.smaato.sdk.interstitial.EventListener) target).onAdLoaded((InterstitialAd) param);
            break;
        }
        // Case 11 takes a HashMap target and a String param; the cast is raw, so the map's key and
        // value types are not checked here.
        case 11:
        {
            RewardedCsmAdLoader.b((HashMap) target, (String) param);
            break;
        }
        // Runs for kind 12 and every value not listed above, so an unexpected kind still attempts
        // these casts and throws if the types do not match.
        default:
        {
            VideoModuleInterface.F((VideoModuleInterface) target, (DiRegistry) param);
            break;
        }
        }
    }
}
