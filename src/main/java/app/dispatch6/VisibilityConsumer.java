/*
 * Consumer with five actions chosen by mode: an ad-error notice to an event listener, a
 * content-load start notice to an element presenter, making an ImageButton visible, registering
 * video module bindings in a DiRegistry, or, for any mode above 3, marking a ViewabilityTracker as
 * loaded.
 */
package app.dispatch6;

import android.widget.ImageButton;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VisibilityConsumer implements Consumer {
    public final int mode;
    public VisibilityConsumer(int mode) { this.mode = mode; }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: ((VastVideoPlayer.EventListener) obj).onAdError(); return;
            case 1: ((VastElementPresenter) obj).onContentStartedToLoad(); return;
            // The value 0 is View.VISIBLE.
            case 2: ((ImageButton) obj).setVisibility(0); return;
            case 3: VideoModuleInterface.d((DiRegistry) obj); return;
            default: ((ViewabilityTracker) obj).trackLoaded(); return;
        }
    }
}
