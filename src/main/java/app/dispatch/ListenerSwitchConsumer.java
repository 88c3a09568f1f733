/*
 * Dispatches an incoming value to one of fifteen fixed calls chosen by a kind number captured with
 * a target at construction. The branches reach rewarded, interstitial and banner listeners, MRAID
 * interactor callbacks, VAST builder setters, process lifecycle and view model helpers, resize
 * notification and open measurement tracking. accept casts target and argument to the branch's
 * types and makes one call.
 */
package app.dispatch;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;

public final class ListenerSwitchConsumer implements Consumer<Object> {
    /**
     * Cases 0 to 13 are explicit; any other value, 14 included, takes the open measurement
     * default.
     */
    public final int kind;
    public final Object target;

    public ListenerSwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventListener) this.target).onAdClosed((RewardedInterstitialAd) obj);
                return;
            case 1:
                RichMediaLightModuleInterface.o((RichMediaLightModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 2:
                // Cases 2 and 3 differ only in the captured value, an orientation or a Rect, that
                // goes with the callback argument to the interactor.
                MraidInteractor.b((MraidAppOrientation) this.target, (MraidInteractor.Callback) obj);
                return;
            case 3:
                MraidInteractor.E((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 4:
                ((MraidInteractor) this.target).handleExpand((String) obj);
                return;
            case 5:
                ((Icon.Builder) this.target).setXPosition((String) obj);
                return;
            case 6:
                ((InLine.Builder) this.target).setAdServingId((String) obj);
                return;
            case 7:
                ((MediaFile.Builder) this.target).setWidth((Float) obj);
                return;
            case 8:
                ((Tracking.Builder) this.target).setOffset((String) obj);
                return;
            case 9:
                ((BannerView.EventListener) this.target).onAdClicked((BannerView) obj);
                return;
            case 10:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) this.target, (Handler) obj);
                return;
            case 11:
                // The captured target here is a Boolean rather than an object with methods, paired
                // with a Consumer argument.
                SmaatoSdkViewModel.c((Boolean) this.target, (Consumer) obj);
                return;
            case 12:
                ((com.smaato.sdk.interstitial.EventListener) this.target).onAdImpression((InterstitialAd) obj);
                return;
            case 13:
                ((ResizeManager.Listener) obj).onResized(((ResizeManager) this.target).d.getCloseButton());
                return;
            default:
                // Default for 14 and unlisted kinds; the target is the View and the argument its
                // tracker.
                OMTrackingRemoteSource.b((View) this.target, (ViewabilityTracker) obj);
                return;
        }
    }
}
