/*
 * Collects eight one-argument actions behind one Consumer. Each instance fixes a target and a
 * kind. accept casts target and param to the chosen case's types before forwarding to a listener
 * helper, a builder setter, a parser helper or a lifecycle helper. Any kind outside 0 to 6 runs
 * the default branch, and a type mismatch throws ClassCastException when accept runs.
 */
package app.dispatch;

import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.IconClicksParser;

import java.util.List;

/**
 * Consumer that runs one of several bodies, selected by {@code kind}, on the stored target.
 */
public final class TrackingDispatchConsumer implements Consumer {
    /**
     * Chooses the case; only 0 to 6 are matched explicitly.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing is validated, so the target type must already match the kind chosen.
     */
    public TrackingDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
        case 0:
        {
            RewardedAdEventListenerNotifications.c((RewardedAdEventListenerNotifications) target, (EventListener) param);
            break;
        }
        case 1:
        {
            // Case 1 holds exposure properties as target and passes them with the interactor
            // callback param to a static helper.
            MraidInteractor.q((MraidExposureProperties) target, (MraidInteractor.Callback) param);
            break;
        }
        case 2:
        {
            // Case 2 passes a raw List and an Exception to a parser helper; the list's element
            // type is not checked.
            IconClicksParser.b((List) target, (Exception) param);
            break;
        }
        // Cases 3 and 4 store a String param through one setter on the target builder.
        case 3:
        {
            ((MediaFile.Builder) target).setMediaType((String) param);
            break;
        }
        case 4:
        {
            ((Verification.Builder) target).setVendor((String) param);
            break;
        }
        case 5:
        {
            // Case 5 holds a String target and passes it with a TextView param to a static
            // browser-activity helper.
            SmaatoSdkBrowserActivity.j((String) target, (TextView) param);
            break;
        }
        case 6:
        {
            LifecycleAdapter.f((LifecycleAdapter) target, (Lifecycle.Observer) param);
            break;
        }
        // Reached for kind 7 and any other unlisted value.
        default:
        {
            EventListenerNotifications.m((EventListenerNotifications) target, (com.smaato.sdk.interstitial.EventListener) param);
            break;
        }
        }
    }
}
