/*
 * Creates empty PlaybackMetrics builders and sets a fixed player version string on a builder,
 * returning the builder so calls can be chained.
 */
package platform.builders;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.4.0-alpha02");
    }
}
