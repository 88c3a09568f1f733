/*
 * Wraps one stored target and one of eight actions, chosen by kind, into a Consumer used for
 * companion parsing, video playback, lifecycle observation, interstitial events and tracking. In
 * most branches the target is the receiver or first argument and the accepted value is the
 * payload. Kinds 2 and 3 reverse this: the accepted value is the object acted on, and the target
 * supplies the data.
 */
package app.ads2;

import android.view.MotionEvent;

import app.dispatch6.InsertHotseatContinuation;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

import java.util.LinkedList;
import java.util.List;

public final class ViewEventConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ViewEventConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Companion.Builder) this.target).setAssetWidth((Float) obj);
                return;
            case 1:
                InLineParser.i((List) this.target, (Exception) obj);
                return;
            case 2:
                // Duration and then current volume are read from the stored VideoPlayer at call
                // time. They are passed to the accepted listener's f with volume first and
                // duration second.
                com.smaato.sdk.video.vast.vastplayer.b_2.a_2 playerListener = (com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj;
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                long duration = videoPlayer.getDuration();
                playerListener.f(videoPlayer.getCurrentVolume(), duration);
                return;
            case 3:
                com.smaato.sdk.video.vast.vastplayer.b_2 vastPlayer = (com.smaato.sdk.video.vast.vastplayer.b_2) obj;
                // The coordinates are copied out of the stored MotionEvent when accept runs. A
                // touch at (120.0, 48.5) yields exactly those two floats in the new
                // InsertHotseatContinuation, which is passed to Objects.onNotNull along with the
                // player's e field.
                MotionEvent motionEvent = (MotionEvent) this.target;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                Objects.onNotNull(vastPlayer.e, new InsertHotseatContinuation(x, y));
                return;
            case 4:
                AndroidXLifecycle.c((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 5:
                ((EventListener) this.target).onCompanionAdClicked((InterstitialAd) obj);
                return;
            case 6:
                RichMediaAdContentView.g((RichMediaAdContentView) this.target, (Whatever) obj);
                return;
            default:
                // Kind 7, and any other value not listed, lands here, treating the target as a
                // Tracking and the argument as a LinkedList.
                VastEventTrackerCreator.c((Tracking) this.target, (LinkedList) obj);
                return;
        }
    }
}
