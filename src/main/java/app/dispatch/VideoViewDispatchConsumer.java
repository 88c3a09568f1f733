/*
 * Dispatches eight one-argument actions through one Consumer, with target and kind fixed at
 * construction. accept casts both target and param to the types of the chosen case. Most cases
 * forward to a listener, builder or static helper. Case 3 binds a video player view to its
 * presenter inline, and case 4 reports a destroyed surface from a SurfaceHolder. Kinds outside 0
 * to 6 run the default branch, and mismatched types throw ClassCastException.
 */
package app.dispatch;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.TextView;

import app.dispatch3.ValueBindingConsumer;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.lang.ref.WeakReference;

/**
 * Consumer that runs one of several bodies, selected by {@code kind}, on the stored target.
 */
public final class VideoViewDispatchConsumer implements Consumer {
    /**
     * Chooses the branch: 0 to 6 have their own cases, and any other value runs default.
     */
    public final int kind;
    public final Object target;

    public VideoViewDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        switch (this.kind) {
        case 0:
        {
            RewardedAdEventListenerNotifications.i((RewardedAdEventListenerNotifications) this.target, (EventListener) param);
            break;
        }
        case 1:
        {
            MraidInteractor.g((MraidInteractor) this.target, (MraidInteractor.Callback) param);
            break;
        }
        case 2:
        {
            ((InLine.Builder) this.target).setAdTitle((String) param);
            break;
        }
        case 3:
        {
            // Case 3 links view and presenter in both directions. The presenter keeps only a
            // WeakReference to the view, so it does not keep the view alive, while the view is
            // given the presenter directly.
            VideoPlayerView view = (VideoPlayerView) param;
            com.smaato.sdk.video.vast.vastplayer.b_2 presenter = (com.smaato.sdk.video.vast.vastplayer.b_2) this.target;
            WeakReference<VideoPlayerView> weak = new WeakReference<>(view);
            presenter.g = weak;
            view.setVideoPlayerPresenter(presenter);
            // The icon is set muted only when getCurrentVolume returns exactly 0.0f; any other
            // value, for example 0.01f, shows it unmuted.
            view.changeMuteIcon(presenter.a.getCurrentVolume() == 0.0f);
            // Objects.onNotNull runs a ValueBindingConsumer of kind 8 bound to the view only when
            // that presenter field is non-null; otherwise this step does nothing.
            Objects.onNotNull(presenter.i, new ValueBindingConsumer(view, 8));
            break;
        }
        case 4:
        {
            // Case 4 notifies the listener only while the holder still returns a non-null Surface;
            // with no surface, accept returns without calling it.
            VastSurfaceHolder.OnSurfaceDestroyedListener listener = (VastSurfaceHolder.OnSurfaceDestroyedListener) param;
            SurfaceHolder holder = (SurfaceHolder) this.target;
            Surface surface = holder.getSurface();
            if (surface != null) {
                listener.onSurfaceDestroyed(surface);
            }
            break;
        }
        case 5:
        {
            // Case 5 holds a String target, passed with the listener param to a static presenter
            // helper.
            VastElementPresenterImpl.d((String) this.target, (VastElementPresenter.Listener) param);
            break;
        }
        case 6:
        {
            AndroidXLifecycle.b((AndroidXLifecycle) this.target, (Lifecycle.Observer) param);
            break;
        }
        default:
        {
            // Reached for kind 7 and any unlisted value; target must be a boxed Long, and param a
            // TextView.
            InterstitialAdActivity.b((Long) this.target, (TextView) param);
            break;
        }
        }
    }
}
