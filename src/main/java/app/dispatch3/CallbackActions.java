/*
 * Bundles six unrelated one-argument actions behind a single Consumer, chosen by an integer fixed
 * at construction, so one class can serve several call sites. Each call to accept casts its
 * argument to the type its case expects, so the caller must pass an object matching the selector
 * or a ClassCastException is thrown.
 */
package app.dispatch3;

import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class CallbackActions implements Consumer {
	// Picks which action accept runs.
	public final int selector;

	public CallbackActions(int selector) {
		this.selector = selector;
	}

	@Override
	public final void accept(Object arg) {
		switch (selector) {
		case 0:
			((MraidInteractor.Callback) arg).processVisibilityParamsCheck();
			break;
		case 1:
			((VastVideoPlayer.EventListener) arg).onMute();
			break;
		case 2:
			SmaatoSdkViewModel.d((Consumer) arg);
			break;
		case 3:
			InterstitialAdBaseDelegate.e((Consumer) arg);
			break;
		case 4:
			((RichMediaWebView) arg).destroy();
			break;
		// Any selector outside 0 to 4, including negatives, lands here and treats the argument as
		// a ViewabilityTracker.
		default:
			((ViewabilityTracker) arg).stopTracking();
			break;
		}
	}
}
