/*
 * Dispatches accept to one of eight actions picked by the kind fixed at construction, casting the
 * argument to the type that action takes. Kinds 0, 1, 4 through 6 and the default hand the
 * argument to static methods of other classes. Kinds 2 and 3 call a method on the argument itself.
 */
package callbacks;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class KindConsumer implements Consumer {

    public final int kind;

    public KindConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(final Object arg) {
        // The kind is never range-checked, so 7 and any other value, such as 12 or -1, reach the
        // default branch and cast the argument to DiRegistry.
        switch (kind) {
            case 0: {
                final BiConsumer cb = (BiConsumer) arg;
                MraidJsMethods.e(cb);
                break;
            }
            case 1: {
                final MraidInteractor.Callback cb = (MraidInteractor.Callback) arg;
                MraidInteractor.G(cb);
                break;
            }
            case 2: {
                // Kinds 2 and 3 call straight on the argument, so a null argument throws
                // NullPointerException here rather than inside a static helper.
                final VastVideoPlayer.EventListener l = (VastVideoPlayer.EventListener) arg;
                l.onSkipped();
                break;
            }
            case 3: {
                final VastElementPresenter player = (VastElementPresenter) arg;
                player.onRenderProcessGone();
                break;
            }
            case 4: {
                final Consumer callback = (Consumer) arg;
                SmaatoSdkRepository.a(callback);
                break;
            }
            case 5: {
                final Consumer cb = (Consumer) arg;
                SmaatoSdkViewModel.f(cb);
                break;
            }
            case 6: {
                final Consumer callback = (Consumer) arg;
                InterstitialAdBaseDelegate.g(callback);
                break;
            }
            default: {
                final DiRegistry registry = (DiRegistry) arg;
                VideoModuleInterface.z(registry);
            }
        }
    }
}
