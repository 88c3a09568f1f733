/*
 * Maps an integer selector onto one of five calls: an MRAID callback helper, a VAST ad-click
 * event, a first-activity-started lifecycle event, a DI registry step, and impression tracking.
 * The selector is final, so each instance always runs the same case.
 */
package app.dispatch3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class EventDispatchConsumer implements Consumer {
	// Picks which action accept runs.
	public final int selector;

	public EventDispatchConsumer(int selector) {
		this.selector = selector;
	}

	@Override
	public final void accept(Object arg) {
		switch (selector) {
		case 0:
			MraidInteractor.d((MraidInteractor.Callback) arg);
			break;
		case 1:
			((VastVideoPlayer.EventListener) arg).onAdClick();
			break;
		case 2:
			((ProcessLifecycleOwner.Listener) arg).onFirstActivityStarted();
			break;
		case 3:
			VideoModuleInterface.B((DiRegistry) arg);
			break;
		// Selectors other than 0 to 3 all fall through to impression tracking on a
		// ViewabilityTracker.
		default:
			((ViewabilityTracker) arg).trackImpression();
			break;
		}
	}
}
