/*
 * Binds a List at construction and pairs it with the accepted argument for one of four static
 * helpers. Selector 0 treats the argument as an MRAID callback; selector 1, 2 and any other value
 * treat it as an Exception handed to a VAST parser helper along with the list.
 */
package app.dispatch3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ListParserConsumer implements Consumer {
	/**
	 * The same list instance is passed on every call to accept.
	 */
	public final List items;
	// Picks which action accept runs.
	public final int selector;

	public ListParserConsumer(List items, int selector) {
		this.selector = selector;
		this.items = items;
	}

	@Override
	public final void accept(Object arg) {
		List value = items;
		switch (selector) {
		case 0:
			MraidInteractor.w(value, (MraidInteractor.Callback) arg);
			break;
		case 1:
			InLineParser.d(value, (Exception) arg);
			break;
		case 2:
			VerificationParser.a(value, (Exception) arg);
			break;
		default:
			WrapperParser.d(value, (Exception) arg);
			break;
		}
	}
}
