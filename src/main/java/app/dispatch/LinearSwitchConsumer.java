/*
 * Runs one of eight fixed calls on a captured target, chosen by the kind number given at
 * construction. Branches cover rewarded and interstitial listener events, VAST Linear and
 * MediaFile builder setters, activity lifecycle and repository helpers, a rich media view hook and
 * video module registration. Each accept casts target and argument and makes one call.
 */
package app.dispatch;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class LinearSwitchConsumer implements Consumer<Object> {
    /**
     * Cases 0 to 6 are explicit; any other value reaches the VideoModuleInterface default.
     */
    public final int kind;
    public final Object target;

    public LinearSwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventListener) this.target).onAdClicked((RewardedInterstitialAd) obj);
                return;
            case 1:
                ((Linear.Builder) this.target).setDuration((String) obj);
                return;
            case 2:
                ((MediaFile.Builder) this.target).setScalable((Boolean) obj);
                return;
            case 3:
                ActivityLifecycle.g((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 4:
                // The target is the downstream Consumer and the argument the AdResponse; both go
                // to the repository's static b method.
                SmaatoSdkRepository.b((Consumer) this.target, (AdResponse) obj);
                return;
            case 5:
                ((com.smaato.sdk.interstitial.EventListener) this.target).onCompanionAdImpressed((InterstitialAd) obj);
                return;
            case 6:
                RichMediaAdContentView.f((RichMediaAdContentView) this.target, (com.smaato.sdk.richmedia.widget.d_2) obj);
                return;
            default:
                // Default for kind 7 and any unlisted value, expecting a DiRegistry argument.
                VideoModuleInterface.H((VideoModuleInterface) this.target, (DiRegistry) obj);
                return;
        }
    }
}
