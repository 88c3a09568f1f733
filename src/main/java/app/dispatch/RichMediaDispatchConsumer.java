/*
 * Wraps fourteen one-argument actions in a single Consumer. The constructor fixes a target and a
 * kind, and accept casts target and param to the kind's types. Most cases then call a listener
 * helper, a VAST builder setter, an orientation helper or a lifecycle helper. Three cases reach
 * into the outer instance of an inner class to use or change its fields. Kinds outside 0 to 12 run
 * the default branch, which tears down a native ad renderer, and mismatched types throw
 * ClassCastException.
 */
package app.dispatch;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate$a;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel$a;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

/**
 * Consumer that runs one of several bodies, selected by {@code kind}, on the stored target.
 */
public final class RichMediaDispatchConsumer implements Consumer {
    /**
     * Selects the branch: 0 to 12 have their own cases, and every other value, negatives included,
     * runs the default.
     */
    public final int kind;
    /**
     * Its runtime type varies by kind, ranging from SDK presenters to an MraidException or a boxed
     * Boolean.
     */
    public final Object target;

    /**
     * Neither argument is checked, so type errors appear only when accept runs.
     */
    public RichMediaDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
        case 0:
        {
            RewardedAdEventListenerNotifications.j((RewardedAdEventListenerNotifications) target, (EventListener) param);
            break;
        }
        case 1:
        {
            // Case 1 holds the exception as target and passes it with the error listener param to
            // a static helper.
            MraidJsProperties.c((MraidException) target, (ErrorListener) param);
            break;
        }
        case 2:
        {
            MraidInteractor.u((MraidAudioVolumeLevel) target, (MraidInteractor.Callback) param);
            break;
        }
        case 3:
        {
            // Case 3 calls restoreOriginalOrientation on the outer presenter's orientation
            // manager, using the Context of the content view passed as param.
            RichMediaAdContentView view = (RichMediaAdContentView) param;
            MraidPresenterImpl$a presenter = (MraidPresenterImpl$a) target;
            presenter.this$0.orientationManager.restoreOriginalOrientation(view.getContext());
            break;
        }
        // Cases 4 to 6 each set one field of a VAST model builder: case 4 takes a String, case 5 a
        // Float and case 6 a Boolean.
        case 4:
        {
            ((Category.Builder) target).setAuthority((String) param);
            break;
        }
        case 5:
        {
            ((Companion.Builder) target).setExpandedHeight((Float) param);
            break;
        }
        case 6:
        {
            ((Wrapper.Builder) target).setAllowMultipleAds((Boolean) param);
            break;
        }
        case 7:
        {
            VastElementView.d((VastElementView) target, (VastElementPresenter) param);
            break;
        }
        case 8:
        {
            // Case 8 stores a boxed Boolean as target and forwards it with a Consumer param to a
            // static view-model helper.
            BannerViewModel.o((Boolean) target, (Consumer) param);
            break;
        }
        case 9:
        {
            AndroidXLifecycle.a((AndroidXLifecycle) target, (Lifecycle.Observer) param);
            break;
        }
        case 10:
        {
            // Case 10 calls nothing. It assigns param to the outer delegate's
            // videoActivityLifecycleListener field, replacing whatever listener was stored there
            // before.
            SmaatoSdkViewDelegate.VideoActivityLifecycleListener activityLifecycleListener = (SmaatoSdkViewDelegate.VideoActivityLifecycleListener) param;
            ((InterstitialAdBaseDelegate$a) target).this$0.videoActivityLifecycleListener = activityLifecycleListener;
            break;
        }
        case 11:
        {
            EventListenerNotifications.o((EventListenerNotifications) target, (com.smaato.sdk.interstitial.EventListener) param);
            break;
        }
        case 12:
        {
            // Case 12 passes the module object held as target and the DiRegistry param to a static
            // helper.
            CoreModuleInterface.w((CoreModuleInterface) target, (DiRegistry) param);
            break;
        }
        // Reached for kind 13 and any value not listed above.
        default:
        {
            NativeAdRenderer renderer = (NativeAdRenderer) param;
            ((NativeAdViewModel$a) target).this$0.nativeAdRendererRef.clear();
            // The renderer reference is cleared before onDestroyView runs; the renderer destroyed
            // is the one passed as param, which need not be the one the reference held.
            renderer.onDestroyView();
            break;
        }}
    }
}
