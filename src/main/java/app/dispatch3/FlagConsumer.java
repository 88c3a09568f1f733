/*
 * Carries a Boolean captured at construction and passes it, together with the accepted argument,
 * to one of two static helpers chosen by the selector.
 */
package app.dispatch3;

import android.widget.ImageButton;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class FlagConsumer implements Consumer {
	/**
	 * Boxed, so a null stored here is forwarded as is to whichever helper runs.
	 */
	public final Boolean flag;
	// Picks which action accept runs.
	public final int selector;

	public FlagConsumer(Boolean flag, int selector) {
		this.selector = selector;
		this.flag = flag;
	}

	@Override
	public final void accept(Object arg) {
		Boolean value = flag;
		switch (selector) {
		case 0:
			MraidInteractor.k(value, (MraidInteractor.Callback) arg);
			break;
		// Any selector other than 0 treats the argument as an ImageButton.
		default:
			InterstitialAdActivity.g(value, (ImageButton) arg);
			break;
		}
	}
}
