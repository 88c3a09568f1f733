/*
 * Passes the duration and volume captured at construction to onStart of the
 * VastVideoPlayer.EventListener it receives, so every call repeats the same pair.
 */
package app.dispatch6;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class PlayerStartConsumer implements Consumer {
    public final float duration;
    public final float volume;

    public PlayerStartConsumer(float duration, float volume) {
        this.duration = duration;
        this.volume = volume;
    }

    @Override
    public final void accept(Object obj) {
        ((VastVideoPlayer.EventListener) obj).onStart(this.duration, this.volume);
    }
}
