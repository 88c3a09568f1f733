/*
 * Dispatches five one-argument actions like its sibling consumers, but holds two stored values,
 * target and extra, so an action can combine them with the argument passed to accept. The kind
 * picks the case, and target, extra and param are cast to that case's types, with
 * ClassCastException on a mismatch. Several cases invert the roles, treating param as the callback
 * that receives the stored values.
 */
package app.dispatch;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

/**
 * Consumer that runs one of several bodies, selected by {@code kind}, on the stored target and extra value.
 */
public final class ParamDispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;
    /**
     * Second stored value. It is a Throwable in cases 0 and 4, orientation properties in case 1, a
     * List in case 2 and a WebResourceResponse in case 3.
     */
    public final Object extra;

    /**
     * Parameter order differs from the single-target consumers: kind comes first here.
     */
    public ParamDispatchConsumer(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object param) {
        switch (kind) {
        case 0:
        {
            RewardedAdEventListenerNotifications.f((EventListener) param, (RewardedAdEventListenerNotifications) target, (Throwable) extra);
            break;
        }
        // Case 1 reaches the orientation manager through the outer instance of the presenter's
        // inner class and applies the stored properties using the content view's Context.
        case 1:
        {
            RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) param;
            ((MraidPresenterImpl$a) target).this$0.orientationManager.applyOrientationProperties(richMediaAdContentView.getContext(),
                    (MraidOrientationProperties) extra);
            break;
        }
        case 2:
        {
            // Case 2 passes the builder, the stored List and the incoming parse result to a static
            // helper, in that order.
            ParseResult result = (ParseResult) param;
            VerificationParser.b((Verification.Builder) target, (List) extra, result);
            break;
        }
        // Case 3 treats param as the browser callback and hands it the stored request and response
        // through onHttpError.
        case 3:
        {
            ((BrowserModel.Callback) param).onHttpError((WebResourceRequest) target, (WebResourceResponse) extra);
            break;
        }
        // Runs for kind 4 and any other unlisted value, passing the same argument order as case 0
        // but with interstitial listener types.
        default:
        {
            EventListenerNotifications.c((com.smaato.sdk.interstitial.EventListener) param,
                    (EventListenerNotifications) target, (Throwable) extra);
            break;
        }
        }
    }
}
