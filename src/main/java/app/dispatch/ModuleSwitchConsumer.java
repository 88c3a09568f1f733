/*
 * Maps a value to one of thirteen fixed calls selected by the kind captured at construction with a
 * target. Branches cover rewarded and interstitial listener events and notifications, MRAID state
 * and presenter hooks, VAST Creative, JavaScriptResource, MediaFile and UniversalAdId setters,
 * view lifecycle, DI registration for video and rewarded modules, and list merging. accept casts
 * both values and makes a single call.
 */
package app.dispatch;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.UniversalAdId;

import java.util.ArrayList;
import java.util.List;

public final class ModuleSwitchConsumer implements Consumer<Object> {
    /**
     * Values 0 to 11 have their own cases; anything else registers the rewarded ads module.
     */
    public final int kind;
    public final Object target;

    public ModuleSwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventListener) this.target).onCompanionAdImpressed((RewardedInterstitialAd) obj);
                return;
            case 1:
                MraidInteractor.y((MraidStateMachineFactory.State) this.target, (MraidInteractor.Callback) obj);
                return;
            case 2:
                // The argument is a Boolean handed with the presenter to its static c method.
                MraidPresenterImpl.c((MraidPresenterImpl) this.target, (Boolean) obj);
                return;
            case 3:
                ((Creative.Builder) this.target).setAdId((String) obj);
                return;
            case 4:
                ((JavaScriptResource.Builder) this.target).setBrowserOptional((String) obj);
                return;
            case 5:
                ((MediaFile.Builder) this.target).setBitrate((Integer) obj);
                return;
            case 6:
                ((UniversalAdId.Builder) this.target).setIdRegistry((String) obj);
                return;
            case 7:
                ViewLifecycle.a((ViewLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 8:
                ((com.smaato.sdk.interstitial.EventListener) obj).onAdOpened((InterstitialAd) this.target);
                return;
            case 9:
                EventListenerNotifications.h((EventListenerNotifications) this.target, (com.smaato.sdk.interstitial.EventListener) obj);
                return;
            case 10:
                VideoModuleInterface.g((VideoModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 11:
                ((ArrayList) this.target).addAll((List) obj);
                return;
            default:
                // Default for 12 and unlisted kinds, with a DiRegistry argument.
                RewardedAdsModuleInterface.c((RewardedAdsModuleInterface) this.target, (DiRegistry) obj);
                return;
        }
    }
}
