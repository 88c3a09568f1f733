/*
 * Adapts the single accept(Object) callback to seventeen different sinks: setters on VAST model
 * builders, MRAID and lifecycle handlers, and view, activity and player helpers. Target and kind
 * are fixed when the consumer is built. Each accept call casts both target and the incoming value
 * to the types the chosen case needs, then makes one call. Most cases push the value into target.
 * Case 1 reverses the roles: the incoming value is the callee and target is the argument.
 */
package app.consumers;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import java.util.ArrayList;
import java.util.List;

// Passes the accepted value to the action selected by kind.
public final class BuilderConsumer implements Consumer {
    /**
     * Values 0 to 15 are explicit cases. All other values reach the default branch, which needs a
     * SystemMediaPlayer target and a VideoPlayer.OnVolumeChangeListener value.
     */
    public final int kind;
    public final Object target;

    public BuilderConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        // The casts are checked only here, so a wrong pairing of kind with target or value type
        // fails as ClassCastException inside accept. A null value passes the cast itself.
        switch (kind) {
            case 0:
                ((MraidInteractor) target).handleAddEventListener((String) o);
                break;
            case 1:
                ((Consumer) o).accept((String) target);
                break;
            case 2:
                // The same StringBuilder target is passed with every String this consumer accepts.
                RichMediaHtmlUtils.c((StringBuilder) target, (String) o);
                break;
            case 3:
                ((Ad.Builder) target).setConditionalAd((Boolean) o);
                break;
            case 4:
                ((Companion.Builder) target).setTrackingEvents((List) o);
                break;
            case 5:
                ((Icon.Builder) target).setPxRatio((Float) o);
                break;
            case 6:
                ((InLine.Builder) target).setDescription((String) o);
                break;
            case 7:
                ((MediaFile.Builder) target).setUrl((String) o);
                break;
            case 8:
                // Target is the ArrayList captured at construction, so every Exception accepted
                // through this consumer is passed to the static helper together with that same
                // list.
                StaticResourceParser.a((ArrayList) target, (Exception) o);
                break;
            case 9:
                ((Verification.Builder) target).setVerificationParameters((String) o);
                break;
            case 10:
                ((Wrapper.Builder) target).setVastAdTagUri((String) o);
                break;
            case 11:
                LifecycleAdapter.e((LifecycleAdapter) target, (Lifecycle.Observer) o);
                break;
            case 12:
                // In this case target is cast only to View, not to ImageAdContentView, so any View
                // works as the first argument of the static helper.
                ImageAdContentView.a((View) target, (View.OnClickListener) o);
                break;
            case 13:
                // Target is the activity and the accepted Boolean is its argument. This mirrors
                // cases 8 and 7 of the other two consumers, which call different static methods on
                // the same activity type.
                InterstitialAdActivity.e((InterstitialAdActivity) target, (Boolean) o);
                break;
            case 14:
                ((InterstitialAdBaseViewModel) target).onAdLoadingSucceeded((AdResponse) o);
                break;
            case 15:
                VideoModuleInterface.j((VideoModuleInterface) target, (DiRegistry) o);
                break;
            default:
                SystemMediaPlayer.d((SystemMediaPlayer) target, (VideoPlayer.OnVolumeChangeListener) o);
                break;
        }
    }
}
