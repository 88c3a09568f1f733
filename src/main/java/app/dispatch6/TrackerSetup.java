/*
 * Immutable holder for the link handler and the two VAST tracker creators. Each argument goes
 * through Objects.requireNonNull before it is stored. The initialized flag is set true only after
 * all three assignments, so every constructed instance reports true.
 */
package app.dispatch6;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class TrackerSetup {
    public final LinkHandler linkHandler;

    public final VastEventTrackerCreator eventTrackerCreator;

    public final VastBeaconTrackerCreator beaconTrackerCreator;
    public final boolean initialized;

    public TrackerSetup(@NonNull LinkHandler linkHandler, @NonNull VastEventTrackerCreator eventTrackerCreator,
                        @NonNull VastBeaconTrackerCreator beaconTrackerCreator) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(eventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(beaconTrackerCreator);
        this.initialized = true;
    }
}
