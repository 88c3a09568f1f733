/*
 * Consumer that tells a VideoAdViewFactory.VideoPlayerListener the video has started. It passes
 * the captured duration and volume plus a mode 0 DeferredAction bound to the captured model. The
 * listener decides when to run that action, which records the viewable impression and notifies the
 * player's event listener.
 */
package app.dispatch6;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;

public final class VideoStartedNotifier implements Consumer {
    public final VastVideoPlayerModel model;
    public final float duration;
    public final float volume;

    public VideoStartedNotifier(VastVideoPlayerModel model, float duration, float volume) {
        this.model = model;
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public final void accept(Object listener) {
        final VideoAdViewFactory.VideoPlayerListener l = (VideoAdViewFactory.VideoPlayerListener) listener;
        final VastVideoPlayerModel vm = this.model;
        DeferredAction deferredAction = new DeferredAction(vm, 0);
        l.onVideoStarted(this.duration, this.volume, deferredAction);
    }
}
