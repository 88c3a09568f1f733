/*
 * Packs ten one-argument actions behind a single Consumer. The stored target and kind are fixed at
 * construction. accept casts target and param to the types of the selected case before calling a
 * listener, a builder setter or a static helper. One case does its own work with an Android
 * SurfaceHolder instead of forwarding. A kind outside 0 to 8 runs the default branch, and a target
 * or param of the wrong type makes accept throw ClassCastException.
 */
package app.dispatch;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.ImageButton;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.List;

/**
 * Consumer that runs one of several bodies, selected by {@code kind}, on the stored target.
 */
public final class CompanionDispatchConsumer implements Consumer {
    /**
     * Chooses the branch in accept: 0 to 8 map to their own cases, and every other value falls to
     * default.
     */
    public final int kind;
    public final Object target;

    /**
     * Stores the pair without checks; the target's type must fit the cast of whichever kind is
     * chosen.
     */
    public CompanionDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        switch (this.kind) {
        // Case 0 treats target as the rewarded-ad event listener and param as the ad passed to
        // onCompanionAdClicked.
        case 0:
        {
            ((EventListener) this.target).onCompanionAdClicked((RewardedInterstitialAd) param);
            break;
        }
        case 1:
        {
            // Case 1 hands a List target and an Exception param to a static parser helper; the
            // list is a raw type, so its element type is unchecked.
            CompanionParser.i((List) this.target, (Exception) param);
            break;
        }
        // Cases 2 and 3 store a String param through a single setter on the target builder.
        case 2:
        {
            ((Extension.Builder) this.target).setType((String) param);
            break;
        }
        case 3:
        {
            ((VastTree.Builder) this.target).setVersion((String) param);
            break;
        }
        // Case 4 forwards the player view to the skip-button manager held as target.
        case 4:
        {
            ((SkipButtonVisibilityManager) this.target).onVideoComplete((VideoPlayerView) param);
            break;
        }
        case 5:
        {
            VideoPlayerView.q((Surface) this.target, (com.smaato.sdk.video.vast.vastplayer.b_2) param);
            break;
        }
        case 6:
        {
            // Case 6 reads the surface straight from the holder at the moment accept runs; nothing
            // is reported when getSurface returns null.
            VastSurfaceHolder.OnSurfaceAvailableListener listener = (VastSurfaceHolder.OnSurfaceAvailableListener) param;
            SurfaceHolder holder = (SurfaceHolder) this.target;
            Surface surface = holder.getSurface();
            if (surface != null) {
                // Width and height come from the holder's current surface frame; for example, a
                // frame of Rect(0, 0, 1280, 720) reports 1280 by 720.
                Rect frame = holder.getSurfaceFrame();
                listener.onSurfaceAvailable(surface, frame.width(), frame.height());
            }
            break;
        }
        case 7:
        {
            VastElementPresenterImpl.b((VastElementPresenterImpl) this.target, (VastElementView) param);
            break;
        }
        case 8:
        {
            ActivityLifecycle.c((ActivityLifecycle) this.target, (Lifecycle.Observer) param);
            break;
        }
        // Reached for kind 9 and any other value not listed above.
        default:
        {
            InterstitialAdBaseDelegate.h((InterstitialAdBaseDelegate) this.target, (ImageButton) param);
            break;
        }
        }
    }
}
