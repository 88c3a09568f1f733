/*
 * Bundles a target object with an integer selector so that one Runnable class can stand in for
 * nine different no-argument calls. The constructor takes target first and kind second. Later, run
 * casts target to the type that kind expects and makes a single call on it or with it.
 */
package app.consumers;

import com.applovin.impl.x7_2;
import com.applovin.impl.z0_2;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import io.bidmachine.media3.ui.PlayerControlView;
import io.bidmachine.media3.ui.PlayerView;
import io.bidmachine.rendering.ad.view.AdView;

// Runs the action selected by kind on target.
public final class ActionRunnable implements Runnable {
    /**
     * Values 0 to 7 select the explicit cases. Any other value, negative ones included, falls to
     * the default branch, which treats target as a PlayerView.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Nothing checks that target's type fits kind at construction, so a mismatch shows up only
        // as a ClassCastException when run is called.
        switch (kind) {
            case 0:
                ((MraidInteractor) target).handleVisibilityParamsCheck();
                break;
            case 1:
                VastElementPresenterImpl.c((VastElementPresenterImpl) target);
                break;
            case 2:
                AdView.r((AdView) target);
                break;
            case 3:
                x7_2.c((x7_2) target);
                break;
            case 4:
                z0_2.f((z0_2) target);
                break;
            case 5:
                ((InterstitialCsmAdLoader) target).loadAd();
                break;
            case 6:
                MRAIDPresenter.a((MRAIDPresenter) target);
                break;
            case 7:
                PlayerControlView.a((PlayerControlView) target);
                break;
            default:
                ((PlayerView) target).invalidate();
                break;
        }
    }
}
