/*
 * A second Consumer multiplexer with the same shape as ActionConsumer. It keeps a target and an
 * integer kind, and accept casts both the target and the incoming value to the types its branch
 * expects before forwarding. Kinds 0 to 8 have dedicated branches, and every other kind goes to
 * NativeModuleInterface. Kind 5 here handles an Intent, while ActionConsumer kind 5 handles a URL
 * string, both through the same a_2$a callback type.
 */
package app.dispatch;

import android.content.Intent;
import android.widget.TextView;

import app.browser.IntentForwarder;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;

import java.util.List;

public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((EventListener) target).onAdStarted((RewardedInterstitialAd) obj);
                return;
            case 1:
                MraidInteractor.j((MraidOrientationProperties) target, (MraidInteractor.Callback) obj);
                return;
            case 2:
                ((Companion.Builder) target).setCompanionClickThrough((String) obj);
                return;
            case 3:
                InLineParser.g((List) target, (Exception) obj);
                return;
            case 4:
                ((Wrapper.Builder) target).setCreatives((List) obj);
                return;
            case 5:
                Intent intent = (Intent) obj;
                a_2$a callback = (a_2$a) target;
                // As in ActionConsumer kind 5, Objects.onNotNull receives the f field of the
                // callback's enclosing instance and an IntentForwarder holding the callback and
                // the intent.
                Objects.onNotNull(callback.this$0.f, new IntentForwarder(callback, intent));
                return;
            case 6:
                BannerViewModel.h((BannerViewModel) target, (AdResponse) obj);
                return;
            case 7:
                LifecycleAdapter.g((LifecycleAdapter) target, (Lifecycle.Observer) obj);
                return;
            case 8:
                // The Boolean is fixed at construction while the TextView arrives with each call,
                // so one instance of kind 8 can be applied to several views with the same flag.
                InterstitialAdActivity.a((Boolean) target, (TextView) obj);
                return;
            default:
                NativeModuleInterface.b((NativeModuleInterface) target, (DiRegistry) obj);
                return;
        }
    }
}
