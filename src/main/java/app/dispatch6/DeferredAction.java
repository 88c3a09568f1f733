/*
 * Runnable that performs one of eleven deferred operations on a single target. The mode set at
 * construction decides the action and the type the target must have. Most modes hand the target to
 * a static helper. Mode 2 invokes a ZeroArgFunction. Three modes do their work inline: recording a
 * viewable impression and notifying the video listener, syncing a popup's showing state, and
 * collapsing a toolbar's expanded action view. VideoStartedNotifier builds mode 0 instances so the
 * impression step runs whenever its listener chooses.
 */
package app.dispatch6;

import androidx.appcompat.widget.Toolbar;

import app.ads2.AdParserConsumer;
import app.popup.PopupDelegate;

import com.applovin.impl.d0_2;
import com.applovin.impl.s4_2;
import com.applovin.impl.v1_2;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import app.functions.ZeroArgFunction;

import io.bidmachine.f_2;

public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredAction(Object target, int mode) { this.mode = mode; this.target = target; }

    @Override
    public final void run() {
        switch (this.mode) {
            // getClass throws NullPointerException for a null model before any beacon is sent. The
            // listener read from field c may be null, and then Objects.onNotNull skips the
            // notification.
            case 0:
                VastVideoPlayerModel vastVideoPlayerModel = (VastVideoPlayerModel) this.target;
                vastVideoPlayerModel.getClass();
                vastVideoPlayerModel.c(VastBeaconEvent.SMAATO_VIEWABLE_IMPRESSION);
                Objects.onNotNull((VastVideoPlayer.EventListener) vastVideoPlayerModel.c.get(), new AdParserConsumer(1));
                return;
            case 1: VideoPlayerView.e((VideoPlayerView) this.target); return;
            case 2: ((ZeroArgFunction) this.target).invoke(); return;
            case 3: com.applovin.impl.adview.a_2.k((com.applovin.impl.adview.a_2) this.target); return;
            case 4: d0_2.j((d0_2) this.target); return;
            case 5: s4_2.a((s4_2) this.target); return;
            case 6: v1_2.J((v1_2) this.target); return;
            // The showing state is read once and that same value is both applied and stored as the
            // last seen state, so the two always match.
            case 7:
                PopupDelegate delegate = (PopupDelegate) this.target;
                boolean popupShowing = delegate.popupView.isPopupShowing();
                delegate.applyPopupShowing(popupShowing);
                delegate.lastPopupShowing = popupShowing;
                return;
            case 8: f_2.c((f_2) this.target); return;
            case 9: io.bidmachine.media3.ui.l_2.j((io.bidmachine.media3.ui.l_2) this.target); return;
            // Any mode above 9 treats the target as a Toolbar. If there is no presenter, or it
            // holds no item, nothing happens.
            default:
                Toolbar.f_2 expandedPresenter = ((Toolbar) this.target).M;
                androidx.appcompat.view.menu.h_2 expandedItem = null;
                if (expandedPresenter != null) {
                    expandedItem = expandedPresenter.b;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
