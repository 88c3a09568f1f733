/*
 * Consumer that applies one of five fixed actions, chosen by mode, to the object it receives. The
 * actions are: a static presenter hook for a player view, a rendered notice to an element
 * listener, onResume on an object reached through fields b and e, or registering location-aware or
 * web-view bindings in a DiRegistry. Every mode above 3 registers the web-view layer.
 */
package app.dispatch6;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class PresenterEventConsumer implements Consumer {
    public final int mode;

    public PresenterEventConsumer(int mode) { this.mode = mode; }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: VastVideoPlayerPresenter.a((VastVideoAdPlayerView) obj); return;
            case 1: ((VastElementPresenter.Listener) obj).onVastElementRendered(); return;
            case 2: Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) obj).b.e).onResume(); return;
            case 3: DiLocationAware.b((DiRegistry) obj); return;
            default: DiWebViewLayer.a((DiRegistry) obj); return;
        }
    }
}
