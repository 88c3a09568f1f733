/*
 * Runs one of eleven deferred actions on target, chosen by kind. Kinds 0, 2, 3, 4, 5, 8 and 9 cast
 * target and pass it to a single static call. Kinds 1, 6 and 7 act on a view controller, a traced
 * invocation or a refresh target. Any other kind dispatches one animation frame to a
 * FrameHandler's callbacks and posts the next frame while callbacks remain.
 */
package video.render;

import app.ads2.ViewPropertyConsumer;
import app.animation.FrameCallbackAdapter;
import app.animation.FrameHandler;
import app.collection.LookupMap;
import app.widget.RefreshTarget;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.View;

import androidx.compose.ui.layout.p_2;

import com.applovin.impl.mediation.h_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import java.util.ArrayList;

import video.element.ElementViewController;

public final class DispatchRunnable implements Runnable {



    public final int kind;

    /**
     * kind must match the type of target, because each branch casts target without a check.
     */
    public DispatchRunnable(Object target, int kind){

        this.kind = kind;
        this.target = target;

    }

    public final Object target;

    @Override
    public final void run() {

        switch (kind) {

            case 0: {
                VastVideoAdPlayerView.d((VastVideoAdPlayerView) target);
                return;
            }


            case 1: {
                ElementViewController BackgroundTask = (ElementViewController) target;
                BackgroundTask.pendingAnimation = false;
                Objects.onNotNull(BackgroundTask.getView(), new ViewPropertyConsumer(BackgroundTask.animationHelper, 5));
                return;
            }

            case 2: {
                h_2 call = (h_2) target;
                h_2.k(call);
                return;
            }

            case 3: {
                AppLovinNativeAdImpl ad = (AppLovinNativeAdImpl) target;
                AppLovinNativeAdImpl.w(ad);
                return;
            }

            case 4: {

                View view = (View) target;
                OMVideoViewabilityTracker.a(view);
                return;
            }


            case 5: {
                UnclosedAdDetector callbak = (UnclosedAdDetector) target;
                UnclosedAdDetector.c(callbak);
                return;
            }


            case 6: {
                p_2 context = (p_2) target;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                // The try-finally keeps beginSection and endSection paired even when invoke
                // throws.
                try {
                    context.invoke();
                } finally {
                    Trace.endSection();
                }
                return;
            }

            case 7: {
                RefreshTarget layout = (RefreshTarget) target;
                layout.refresh(true);
                return;
            }

            case 8: {
                FullScreenAd ad = (FullScreenAd) target;
                FullScreenAd.o(ad);
                return;
            }

            case 9: {
                AppBackgroundAwareScheduler backgroundAwareScheduler = (AppBackgroundAwareScheduler) target;
                AppBackgroundAwareScheduler.a(backgroundAwareScheduler);
                return;
            }

            default: {
                FrameHandler frameCallback = (FrameHandler) target;
                FrameHandler.Dispatcher frameDrawingCallback = frameCallback.dispatcher;
                // now is the time handed to every callback, while currentTime is read separately
                // and used only to test delayed starts.
                long now = SystemClock.uptimeMillis();
                FrameHandler handler = frameDrawingCallback.outer;
                long currentTime = SystemClock.uptimeMillis();
                int index = 0;
                ArrayList<FrameHandler.FrameCallback> callbacks;
                // The list size is re-read on each pass, so callbacks added during dispatch are
                // also visited in this frame. Null entries are skipped.
                while (true) {
                    callbacks = handler.callbacks;
                    if (index >= callbacks.size()) {
                        break;
                    }
                    FrameHandler.FrameCallback callback = callbacks.get(index);
                    if (callback != null) {
                        LookupMap<FrameHandler.FrameCallback, Long> delayedStartTimes = handler.delayedStartTimes;
                        Long startTime = delayedStartTimes.get(callback);
                        if (startTime != null) {
                            // delayed callbacks run only once their start time has passed
                            if (startTime < currentTime) {
                                // Removing the start time means the callback runs directly on
                                // later frames. With a start time of 100, a currentTime of 100
                                // still waits and 101 runs the callback.
                                delayedStartTimes.remove(callback);
                                callback.onFrame(now);
                            }
                        } else {
                            callback.onFrame(now);
                        }
                    }
                    index++;
                }
                // Null slots are removed only when listDirty is set. The walk goes backward so
                // that each removal does not shift indices still to be checked.
                if (handler.listDirty) {
                    for (int i = callbacks.size() - 1; i >= 0; i--) {
                        if (callbacks.get(i) == null) {
                            callbacks.remove(i);
                        }
                    }
                    // On API 33 and above, an empty list also unregisters the duration-scale
                    // listener and clears the holder's reference to it.
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        FrameHandler.ScaleListenerHolder scaleListener = handler.scaleListener;
                        ValueAnimator.unregisterDurationScaleChangeListener(scaleListener.listener);
                        scaleListener.listener = null;
                    }
                    handler.listDirty = false;
                }
                // A new frame callback wrapping frameTask is posted only while callbacks remain,
                // so dispatch stops once the list is empty.
                if (callbacks.size() > 0) {
                    FrameHandler.Scheduler scheduler = handler.scheduler;
                    FrameCallbackAdapter adapter = new FrameCallbackAdapter(handler.frameTask);
                    scheduler.choreographer.postFrameCallback(adapter);
                }
                return;
            }

        }

    }

}
