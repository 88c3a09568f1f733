// Stand-in for BidMachine's copy of the media3 MediaItem; only its subtitle configuration is named.
package io.bidmachine.media3.common;

import android.os.Bundle;

public class MediaItem {
    public static class SubtitleConfiguration {
        public Bundle toBundle() {
            return new Bundle();
        }
    }
}
