/*
 * Holds a String fixed at construction and delivers it, with the accepted argument, to one of
 * three targets picked by the selector.
 */
package app.dispatch3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class StringConsumer implements Consumer {
	public final String text;
	// Picks which action accept runs.
	public final int selector;

	public StringConsumer(String text, int selector) {
		this.selector = selector;
		this.text = text;
	}

	@Override
	public final void accept(Object arg) {
		String value = text;
		switch (selector) {
		case 0:
			MraidInteractor.p(value, (MraidInteractor.Callback) arg);
			break;
		case 1:
			VastElementView.c(value, (VastElementPresenter) arg);
			break;
		// Any selector other than 0 or 1 reports an ad violation tagged AUTO_REDIRECT, passing the
		// stored text as the second argument.
		default:
			((RichMediaWebView.Callback) arg).onAdViolation("AUTO_REDIRECT", value);
			break;
		}
	}
}
