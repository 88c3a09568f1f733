/*
 * Groups five single-argument actions in one Consumer: finishing an MRAID load, two DI registry
 * steps, showing a video progress indicator, and a video player view step. The selector chosen at
 * construction decides both the action and the type the argument is cast to.
 */
package app.dispatch3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class RegistryConsumer implements Consumer {
	// Picks which action accept runs.
	public final int selector;

	public RegistryConsumer(int selector) {
		this.selector = selector;
	}

	@Override
	public final void accept(Object arg) {
		switch (selector) {
		case 0:
			((MraidInteractor.Callback) arg).processLoadCompleted();
			break;
		case 1:
			DiPlayerLayer.e((DiRegistry) arg);
			break;
		// Always passes true, so this case only shows the indicator and never hides it.
		case 2:
			((VastVideoAdPlayerView) arg).showProgressIndicator(true);
			break;
		case 3:
			VastVideoAdPlayerView.a((VideoPlayerView) arg);
			break;
		default:
			IahbModuleInterface.a((DiRegistry) arg);
			break;
		}
	}
}
