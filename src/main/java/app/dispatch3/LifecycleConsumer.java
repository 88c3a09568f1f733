/*
 * Runs one of three steps chosen by an integer: restoring the original orientation through an
 * MRAID callback, starting a sync reached through the argument, or telling an interstitial
 * delegate its activity is finishing.
 */
package app.dispatch3;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class LifecycleConsumer implements Consumer {
	// Picks which action accept runs.
	public final int selector;

	public LifecycleConsumer(int selector) {
		this.selector = selector;
	}

	@Override
	public final void accept(Object arg) {
		switch (selector) {
		case 0:
			((MraidInteractor.Callback) arg).processRestoreOriginalOrientation();
			break;
		case 1:
			((a_2) arg).b.d.startSync();
			break;
		// Any selector other than 0 or 1 lands here.
		default:
			((InterstitialAdBaseDelegate) arg).onActivityFinishing();
			break;
		}
	}
}
