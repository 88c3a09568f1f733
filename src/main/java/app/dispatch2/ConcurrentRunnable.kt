/*
 * Runs one deferred action picked by kind, casting target and argument to the types that branch
 * needs. Kind 0 calls a Callable and settles a CallbackHolder's owner with the result or
 * exception. Kind 1 updates the global RetryState counter and pending list for a status code. Kind
 * 2 forwards an app event to CustomEventSender under two nested CrashGuard checks, kind 7
 * registers a back dispatcher with an activity, and the rest each forward the pair to one static
 * method. Every kind 1 run reads and writes the same RetryState counter and list.
 */
package app.dispatch2

import android.util.Pair
import android.view.MotionEvent
import app.ui2.RetryState
import backnav.BackAwareActivity
import backnav.BackDispatcher
import com.applovin.impl.h2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.s3_2
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import conversions.AppEventForwarder
import conversions.CustomEventSender
import crashguard.CrashGuard
import eventutil.EventLists
import io.bidmachine.media3.exoplayer.MediaSourceList
import util.CollectionUtils2
import java.util.concurrent.Callable

/**
 * A wrong pairing of kind and types fails only inside run, as a ClassCastException. Any kind below
 * 0 or above 9 goes to the animation branch.
 */
class ConcurrentRunnable(

    private val kind: Int,

    private val target: Any,

    private val argument: Any,

    ) : Runnable {

    override fun run() {

        when (kind) {

            0 -> {
                val callable = target as Callable<*>
                val owner = (argument as CallbackHolder).owner

                try {
                    // Unlike the Runnable path in CallbackRunnable, the owner receives whatever
                    // call returns, null included.
                    owner.complete(callable.call())
                } catch (e: Exception) {
                    owner.fail(e)
                }
            }

            1 -> {

                @Suppress("UNCHECKED_CAST")
                val list = argument as List<Nothing>

                val excludedCodes = RetryState.excludedCodes

                val code = target as Int

                // Excluded codes take priority, so a code in both sets changes nothing. A code in
                // neither set is ignored as well.
                if (!CollectionUtils2.contains(excludedCodes, code)) {

                    if (CollectionUtils2.contains(RetryState.retryCodes, code)) {

                        // After five retries the pending items are dropped
                        if (RetryState.retryCount >= 5) {

                            RetryState.pendingItems().clear()

                            RetryState.retryCount = 0

                        } else {

                            // Trace from retryCount 0: five retry-coded runs each put their list
                            // at the front, taking the count to 5. The sixth clears pendingItems
                            // and resets the count to 0 without adding its own list. Inserting at
                            // index 0 places newer items ahead of older ones.
                            RetryState.pendingItems().addAll(0, list)

                            RetryState.retryCount++

                        }

                    }

                }

            }

            2 -> {

                val applicationId = target as String

                val event = argument as com.facebook.appevents.d_2

                if (!CrashGuard.isDisabled(AppEventForwarder::class.java)) {

                    try {

                        // send receives the value EventLists.of builds from this one event, not
                        // the event itself.
                        val events = EventLists.of(event)

                        // The inner guard is keyed on CustomEventSender, so that class can be
                        // disabled while AppEventForwarder stays enabled. A Throwable from send is
                        // handled under CustomEventSender; one from EventLists.of is handled under
                        // AppEventForwarder.
                        if (!CrashGuard.isDisabled(CustomEventSender::class.java)) {

                            try {

                                CustomEventSender.INSTANCE.send(

                                    CustomEventSender.EventType.CUSTOM_APP_EVENTS,

                                    applicationId,

                                    events

                                )

                            } catch (e: Throwable) {

                                CrashGuard.handle(e, CustomEventSender::class.java)

                            }

                        }

                    } catch (e: Throwable) {

                        CrashGuard.handle(e, AppEventForwarder::class.java)

                    }

                }

            }

            3 -> {

                com.applovin.impl.adview.a_2.a(

                    target as com.applovin.impl.adview.a_2, argument as MotionEvent

                )

            }

            4 -> {

                h2_2.c(

                    target as h2_2,

                    argument as com.applovin.impl.sdk.ad.b_2,

                )

            }

            5 -> {

                MaxFullscreenAdImpl.b_2.e(

                    target as MaxFullscreenAdImpl.b_2, argument as MaxAd

                )

            }

            6 -> {

                s3_2.f(

                    target as s3_2,

                    argument as String,

                )

            }

            7 -> {

                val activity = target as BackAwareActivity

                val dispatcher = argument as BackDispatcher

                // Unlike kinds 1 and 2, this call has no CrashGuard check, so a failure here
                // propagates out of run.
                activity.addObserverForBackInvoker(dispatcher)

            }

            8 -> {

                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c.b_2.b(

                    target as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.c.b_2,

                    argument as AdManagerInterstitialAd,

                )

            }

            9 -> {

                MediaSourceList.a_2.a(

                    target as MediaSourceList.a_2,

                    argument as Pair<*, *>,

                )

            }

            else -> {

                io.bidmachine.rendering.internal.animation.a_2.c(

                    target as io.bidmachine.rendering.internal.animation.a_2, argument as Runnable

                )

            }

        }

    }

}
