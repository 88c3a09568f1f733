/*
 * Forwards one value to one of twelve fixed calls, picked by a kind number captured at
 * construction together with a target object. The branches reach rewarded and interstitial
 * listeners, DI registration for rich media and banner modules, VAST builder setters, activity
 * lifecycle, repository error handling and a web view client helper. Each accept casts the target
 * and the argument to that branch's types and makes a single call; the two final fields are the
 * only state.
 */
package app.dispatch;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastBeacon;

public final class ActivitySwitchConsumer implements Consumer<Object> {
    /**
     * Picks the branch in accept; 0 to 10 are named cases and any other value, negatives included,
     * falls to the default.
     */
    public final int kind;
    /**
     * Receiver or first argument of the chosen call; its runtime type must match the kind's cast,
     * or accept throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second; nothing checks that they fit together.
     */
    public ActivitySwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventListener) this.target).onAdTTLExpired((RewardedInterstitialAd) obj);
                return;
            case 1:
                RichMediaLightModuleInterface.l((RichMediaLightModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 2:
                ((Advertiser.Builder) this.target).setId((String) obj);
                return;
            case 3:
                ((Companion.Builder) this.target).setAdSlotID((String) obj);
                return;
            case 4:
                ((Icon.Builder) this.target).setProgram((String) obj);
                return;
            case 5:
                ((MediaFile.Builder) this.target).setMaintainAspectRatio((Boolean) obj);
                return;
            case 6:
                ((VastBeacon.Builder) this.target).setId((String) obj);
                return;
            case 7:
                BannerModuleInterface.b((BannerModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 8:
                ActivityLifecycle.a((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 9:
                // The target here is a Consumer and the argument a Throwable, both handed to the
                // repository's static k method.
                SmaatoSdkRepository.k((Consumer) this.target, (Throwable) obj);
                return;
            case 10:
                ((com.smaato.sdk.interstitial.EventListener) this.target).onAdClicked((InterstitialAd) obj);
                return;
            default:
                // Reached for kind 11 and any unlisted kind; the captured target is a String and
                // the argument is the callback it goes with.
                BaseWebViewClient.e((String) this.target, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
        }
    }
}
