/*
 * Runnable that performs one of seven deferred actions on a target set at construction. The mode
 * chooses the action and the type the target must have. Only mode 0 does its work inline: it sends
 * CLICKED to the presenter's state machine, then applies an SdkActionConsumer to the player view
 * if one is still referenced. The other modes pass the target to a static helper, and any mode
 * above 5 runs a PendingTask.
 */
package app.dispatch6;

import app.ads2.SdkActionConsumer;
import app.tasks.PendingTask;

import com.applovin.impl.s3_2;
import com.applovin.impl.v1_2;
import com.applovin.impl.y3_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$c;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class PresenterAction implements Runnable {
    public final int mode;
    public final Object target;

    public PresenterAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // this$0 gives the enclosing presenter. The state machine receives the click even
                // when the view reference returns null.
                VastVideoPlayerPresenter vastVideoPlayerPresenter = ((VastVideoPlayerPresenter$c) this.target).this$0;
                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.CLICKED);
                Objects.onNotNull((VastVideoAdPlayerView) vastVideoPlayerPresenter.vastVideoPlayerViewReference.get(), new SdkActionConsumer(3));
                return;
            case 1:
                s3_2.e((s3_2) this.target);
                return;
            case 2:
                v1_2.L((v1_2) this.target);
                return;
            case 3:
                y3_2.s((y3_2) this.target);
                return;
            case 4:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 5:
                io.bidmachine.media3.ui.l_2.f((io.bidmachine.media3.ui.l_2) this.target);
                return;
            default:
                PendingTask.execute((PendingTask) this.target);
                return;
        }
    }
}
