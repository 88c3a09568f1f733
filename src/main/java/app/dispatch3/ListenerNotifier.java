/*
 * Adapts a ChangeNotifier listener to a fixed target object: each onNextValue call forwards the
 * target and the new value to one of three static handlers chosen by the selector. The target's
 * runtime type must match the case, MraidInteractor for 0 and 1, AudioVolumeObserver otherwise.
 */
package app.dispatch3;

import android.graphics.Rect;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.AudioVolumeObserver;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class ListenerNotifier implements ChangeNotifier.Listener {
	// Picks which action onNextValue runs.
	public final int selector;
	public final Object target;

	public ListenerNotifier(Object target, int selector) {
		this.selector = selector;
		this.target = target;
	}

	@Override
	public final void onNextValue(Object arg) {
		switch (selector) {
		case 0:
			MraidInteractor.c((MraidInteractor) target, (MraidExposureProperties) arg);
			break;
		case 1:
			MraidInteractor.e((MraidInteractor) target, (Rect) arg);
			break;
		default:
			// Unboxing throws a NullPointerException if the notifier delivers null.
			int volume = (Integer) arg;
			AudioVolumeObserver.a((AudioVolumeObserver) target, volume);
			break;
		}
	}
}
