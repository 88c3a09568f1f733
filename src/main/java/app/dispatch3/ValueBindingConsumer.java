/*
 * Pairs a target object fixed at construction with the value accepted later, covering fifteen
 * cases across MRAID, rich media HTML, VAST model builders, video player views, visibility
 * observation and interstitial events. Several cases set one field on a builder target from the
 * argument, while others forward target and argument to static helpers. Both casts depend on the
 * selector, so the constructor's target and every later argument must fit the chosen case.
 */
package app.dispatch3;

import android.graphics.Rect;
import android.view.Surface;
import android.view.View;

import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.b_2;

import java.util.ArrayList;

public final class ValueBindingConsumer implements Consumer {
	/**
	 * Cast differently per case: a Rect, a presenter, a StringBuilder, a builder, a list, a view,
	 * an ad or a ResizeManager.
	 */
	public final Object target;
	// Picks which action accept runs.
	public final int selector;

	public ValueBindingConsumer(Object target, int selector) {
		this.selector = selector;
		this.target = target;
	}

	@Override
	public final void accept(Object arg) {
		switch (selector) {
		case 0:
			MraidInteractor.F((Rect) target, (MraidInteractor.Callback) arg);
			break;
		case 1:
			MraidPresenterImpl.h((MraidPresenterImpl) target, (Whatever) arg);
			break;
		case 2:
			RichMediaHtmlUtils.b((StringBuilder) target, (Integer) arg);
			break;
		// Cases 3, 5, 6 and 7 cast the argument to the builder's field type and set that single
		// field on the target builder, so one instance acts as a reusable setter.
		case 3:
			{
				Float value = (Float) arg;
				((Icon.Builder) target).setHeight(value);
			}
			break;
		case 4:
			// Here the target is the list and the argument an Exception, the same pairing the list
			// helpers in ListParserConsumer use.
			InLineParser.c((ArrayList) target, (Exception) arg);
			break;
		case 5:
			{
				String value = (String) arg;
				((MediaFile.Builder) target).setType(value);
			}
			break;
		case 6:
			{
				VastEvent value = (VastEvent) arg;
				((Tracking.Builder) target).setVastEvent(value);
			}
			break;
		case 7:
			{
				String value = (String) arg;
				((Wrapper.Builder) target).setBlockedAdCategories(value);
			}
			break;
		case 8:
			{
				// Reads closeButtonSize from the VideoSettings argument and applies it as the skip
				// button size of the target view, so the skip and close buttons share one size.
				int size = ((VideoSettings) arg).closeButtonSize;
				((VideoPlayerView) target).setSkipButtonSize(size);
			}
			break;
		case 9:
			VideoPlayerView.i((Surface) target, (b_2) arg);
			break;
		case 10:
			ViewVisibilityObserver.a((ViewVisibilityObserver) target, (View) arg);
			break;
		case 11:
			((EventListener) arg).onAdTTLExpired((InterstitialAd) target);
			break;
		case 12:
			InterstitialAdActivity.d((InterstitialAdActivity) target, (Boolean) arg);
			break;
		case 13:
			EventListenerNotifications.l((EventListenerNotifications) target, (EventListener) arg);
			break;
		default:
			((ResizeManager.Listener) arg).onCloseClicked(((ResizeManager) target).d.getCloseButton());
			break;
		}
	}
}
