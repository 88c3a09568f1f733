/*
 * Wraps three actions in one Consumer, selected by the integer given to the constructor; accept
 * casts its argument to the type the chosen case needs.
 */
package app.dispatch3;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class CompanionConsumer implements Consumer {
	// Picks which action accept runs.
	public final int selector;

	public CompanionConsumer(int selector) {
		this.selector = selector;
	}

	@Override
	public final void accept(Object arg) {
		switch (selector) {
		case 0:
			MraidInteractor.o((MraidInteractor.Callback) arg);
			break;
		// Case 1 ignores any data of its own and feeds the shared Whatever.INSTANCE into the
		// argument Consumer.
		case 1:
			((Consumer) arg).accept(Whatever.INSTANCE);
			break;
		default:
			((VastVideoPlayer.EventListener) arg).onCompanionShown();
			break;
		}
	}
}
