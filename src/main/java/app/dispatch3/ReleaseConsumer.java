/*
 * Selects among five actions by an integer set once: an MRAID callback helper, a VAST pause event,
 * two DI registry layer steps and an interstitial delegate helper. Callers must pick the selector
 * so that the argument they pass matches the cast in that case.
 */
package app.dispatch3;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class ReleaseConsumer implements Consumer {
	// Picks which action accept runs.
	public final int selector;

	public ReleaseConsumer(int selector) {
		this.selector = selector;
	}

	@Override
	public final void accept(Object arg) {
		switch (selector) {
		case 0:
			MraidInteractor.r((MraidInteractor.Callback) arg);
			break;
		case 1:
			((VastVideoPlayer.EventListener) arg).onPaused();
			break;
		case 2:
			DiDataCollectorLayer.a((DiRegistry) arg);
			break;
		case 3:
			InterstitialAdBaseDelegate.f((Consumer) arg);
			break;
		// Selectors outside 0 to 3 go to DiAdQualityViolationReporterLayer.b with the argument as
		// a DiRegistry.
		default:
			DiAdQualityViolationReporterLayer.b((DiRegistry) arg);
			break;
		}
	}
}
