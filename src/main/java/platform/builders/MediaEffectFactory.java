/*
 * Static helpers for graphics and media metrics: a RenderEffect with zero offset on both axes, a
 * builder step that sets a fixed player name, and a TrackChangeEvent builder for a given track
 * type.
 */
package platform.builders;

import android.graphics.RenderEffect;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class MediaEffectFactory {

    public static RenderEffect createDefaultOffsetEffect() {
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
