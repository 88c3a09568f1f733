/*
 * Runs one deferred action picked by kind, which is the last constructor parameter here rather
 * than the first. Kind 0 submits a Runnable to another executor, wrapped as CallbackRunnable kind
 * 0. Kind 2 calls j and then u on the target and passes any SdkException to u. The other kinds
 * forward three values to one static method each.
 */
package app.dispatch2

import android.os.Bundle
import app.dispatch4.SdkException
import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider
import io.bidmachine.media3.exoplayer.video.VideoSink

class MultiTaskRunnable(

    private val target: Any,

    private val argument: Any,

    private val extra: Any,

    private val kind: Int,

    ) : Runnable {

    override fun run() {

        when (kind) {

            0 -> {

                val holder = target as TaskExecutorHolder

                val runnable = argument as Runnable

                val callbackHolder = extra as CallbackHolder

                // The runnable runs later on holder.executor, and the holder's owner is completed
                // or failed on that executor, not on this thread.
                holder.executor.execute(CallbackRunnable(0, runnable, callbackHolder))

            }

            1 -> {

                l2_2.O(

                    target as AppLovinAdRewardListener,

                    argument as AppLovinAd,

                    extra as Map<*, *>,

                )

            }

            2 -> {

                val handler = target as com.facebook.login.b_2

                val request = argument as com.facebook.login.s_2.b_2

                val bundle = extra as Bundle

                try {

                    handler.j(request, bundle)

                    // This call happens only after j returns. If j throws SdkException, u is
                    // instead called with a null bundle and the exception.
                    handler.u(request, bundle, null)

                } catch (e: SdkException) {

                    handler.u(request, null, e)

                }

            }

            else -> {

                CompositingVideoSinkProvider.f_2.a(

                    target as CompositingVideoSinkProvider.f_2,

                    argument as VideoSink.Listener,

                    extra as VideoSize,

                )

            }

        }

    }

}
