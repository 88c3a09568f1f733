/*
 * Dispatches a value to one of twelve fixed calls selected by the kind captured at construction
 * with a target. Branches cover rewarded and interstitial listener events and notifications, a
 * repeating scheduled action, MRAID presenter hooks, VAST Creative, JavaScriptResource and
 * MediaFile setters, icon parser error lists, native rendering, custom close and open measurement.
 * accept casts both values and makes one call.
 */
package app.dispatch;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.List;

public final class ViewSwitchConsumer implements Consumer<Object> {
    /**
     * Cases 0 to 10 are explicit; any other value reaches the open measurement default.
     */
    public final int kind;
    public final Object target;

    public ViewSwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RewardedAdEventListenerNotifications.a((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 1: {
                Runnable runnable = (Runnable) obj;
                RepeatableActionScheduler.a scheduledAction = (RepeatableActionScheduler.a) this.target;
                // The action runs before the scheduler is armed again, so if run throws, schedule
                // is not called from here.
                runnable.run();
                // re-arm the owning scheduler after running the action
                scheduledAction.this$0.schedule();
                return;
            }
            case 2:
                MraidPresenterImpl.l((MraidPresenterImpl) this.target, (Whatever) obj);
                return;
            case 3:
                ((Creative.Builder) this.target).setSequence((Integer) obj);
                return;
            case 4:
                // A captured list and the received Exception go to IconParser's static a method.
                IconParser.a((List) this.target, (Exception) obj);
                return;
            case 5:
                ((JavaScriptResource.Builder) this.target).setApiFramework((String) obj);
                return;
            case 6:
                ((MediaFile.Builder) this.target).setId((String) obj);
                return;
            case 7:
                ((com.smaato.sdk.interstitial.EventListener) obj).onAdClosed((InterstitialAd) this.target);
                return;
            case 8:
                EventListenerNotifications.k((EventListenerNotifications) this.target, (com.smaato.sdk.interstitial.EventListener) obj);
                return;
            case 9:
                NativeAdRendererImpl.c((NativeAdRendererImpl) this.target, (RichMediaAdContentView) obj);
                return;
            case 10:
                ((RichMediaAdContentView.Callback) this.target).onUseCustomClose((Boolean) obj);
                return;
            default:
                // Default for 11 and unlisted kinds: the target View with the argument's tracker.
                OMTrackingRemoteSource.a((View) this.target, (ViewabilityTracker) obj);
                return;
        }
    }
}
