/*
 * Routes one Consumer callback to one of ten fixed actions chosen by an integer kind. The
 * constructor stores a receiver object and the kind. accept casts that receiver and the incoming
 * argument to the types the chosen branch needs, then forwards the call. SwitchConsumer uses the
 * same layout with other targets for the same kind numbers.
 */
package app.dispatch;

import app.browser.UrlForwarder;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.ArrayList;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The target and argument types must match the kind given at construction. A mismatch only
        // shows up here, as a ClassCastException, and not when the object is built.
        switch (kind) {
            case 0:
                RewardedAdEventListenerNotifications.h((RewardedAdEventListenerNotifications) target, (EventListener) obj);
                return;
            case 1:
                ((Ad.Builder) target).setId((String) obj);
                return;
            case 2:
                ((MediaFile.Builder) target).setDelivery((Delivery) obj);
                return;
            case 3:
                ((StaticResource.Builder) target).setCreativeType((StaticResource.CreativeType) obj);
                return;
            case 4:
                VerificationParser.c((ArrayList) target, (Exception) obj);
                return;
            case 5:
                String url = (String) obj;
                a_2$a callback = (a_2$a) target;
                Objects.onNotNull(callback.this$0.f, new UrlForwarder(callback, url));
                return;
            case 6:
                BannerViewModel.g((BannerViewModel) target, (Throwable) obj);
                return;
            case 7:
                LifecycleAdapter.c((LifecycleAdapter) target, (Lifecycle.Observer) obj);
                return;
            case 8:
                ((RichMediaWebView.Callback) obj).onUrlClicked((String) target);
                return;
            default:
                // Every kind outside 0 to 8, negative values included, lands here. So a wrong kind
                // fails with a ClassCastException on VideoModuleInterface rather than doing
                // nothing.
                VideoModuleInterface.r((VideoModuleInterface) target, (DiRegistry) obj);
                return;
        }
    }
}
