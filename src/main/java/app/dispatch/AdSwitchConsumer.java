/*
 * Routes an incoming value to one of twelve fixed calls chosen by a kind number captured at
 * construction. The branches cover rewarded and interstitial listeners, MRAID interactor and
 * presenter hooks, VAST builders and parser error lists, process lifecycle and view model helpers.
 * accept casts the captured target and the argument, makes one call and returns.
 */
package app.dispatch;

import android.os.Handler;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.AdParser;

import java.util.ArrayList;

public final class AdSwitchConsumer implements Consumer<Object> {
    /**
     * Cases 0 to 10 are explicit; any other value uses the default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Stores target and kind as given; a kind that does not match the target's type only shows up
     * as a ClassCastException on the first accept.
     */
    public AdSwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RewardedAdEventListenerNotifications.l((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 1:
                MraidInteractor.n((MraidLocationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 2:
                MraidPresenterImpl.e((MraidPresenterImpl) this.target, (Whatever) obj);
                return;
            case 3:
                // The target is the list and the argument an Exception, both passed to the
                // parser's static d method.
                AdParser.d((ArrayList) this.target, (Exception) obj);
                return;
            case 4:
                ((Companion.Builder) this.target).setAltText((String) obj);
                return;
            case 5:
                ((Icon.Builder) this.target).setYPosition((String) obj);
                return;
            case 6:
                ((MediaFile.Builder) this.target).setHeight((Float) obj);
                return;
            case 7:
                ((Tracking.Builder) this.target).setUrl((String) obj);
                return;
            case 8:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target, (Handler) obj);
                return;
            case 9:
                SmaatoSdkViewModel.b((SmaatoSdkViewModel) this.target, (String) obj);
                return;
            case 10:
                ((com.smaato.sdk.interstitial.EventListener) obj).onAdClicked((InterstitialAd) this.target);
                return;
            default:
                ((com.smaato.sdk.interstitial.EventListener) this.target).onAdTTLExpired((InterstitialAd) obj);
                return;
        }
    }
}
