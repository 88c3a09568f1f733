/*
 * Runs one deferred callback picked by kind, casting target and argument to the types that branch
 * expects and passing them on. Kind 0 runs a Runnable and settles the owner of a CallbackHolder.
 * Kinds 1 and 2 send data to SnapshotUploader or EventProcessor behind a CrashGuard check. Kinds 3
 * to 10 each forward the pair to one static method, and any other kind runs a network call and
 * reports its outcome to a Callback. An instance holds no mutable state of its own.
 */
package app.dispatch2

import com.applovin.impl.f2_2
import com.applovin.impl.l2_2
import com.facebook.internal.B_2
import com.google.android.gms.ads.AdValue
import com.smaato.sdk.core.network.Callback
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import crashguard.CrashGuard
import eventprocessing.EventProcessor
import io.bidmachine.`BidMachineAd$d`
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider
import io.bidmachine.media3.exoplayer.video.VideoSink
import io.bidmachine.media3.exoplayer.x_2
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.utils.BMError
import snapshot.SnapshotUploader
import text.TextCharsets
import java.io.IOException

/**
 * The caller must pair kind with matching target and argument types. A wrong pairing only shows up
 * when run casts them, as a ClassCastException on the executing thread. Any kind outside 0 to 10,
 * negatives included, reaches the network branch.
 */
class CallbackRunnable(

    private val kind: Int,

    private val target: Any,

    private val argument: Any,

    ) : Runnable {

    override fun run() {

        when (kind) {

            0 -> {

                val runnable = target as Runnable

                val owner = (argument as CallbackHolder).owner

                // Only Exception is caught, so an Error thrown by the runnable escapes run and the
                // owner is neither completed nor failed.
                try {

                    runnable.run()

                    // complete gets null because a Runnable has no result, and it is reached only
                    // if run returned normally.
                    owner.complete(null)

                } catch (e: Exception) {

                    owner.fail(e)

                }

            }

            1 -> {

                val payload = target as String

                val uploader = argument as SnapshotUploader

                // When CrashGuard reports SnapshotUploader as disabled, the whole branch is
                // skipped and nothing is uploaded.
                if (!CrashGuard.isDisabled(SnapshotUploader::class.java)) {

                    try {

                        val data = payload.toByteArray(TextCharsets.DEFAULT)

                        val hash = B_2.t("MD5", data)

                        val accessToken = com.facebook.a_2.b_2.b()

                        // Upload only when the content changed since the last upload
                        if (hash == null || hash != uploader.lastHash) {

                            // A null hash bypasses the comparison and uploads anyway. The hash is
                            // handed to upload together with the built request.
                            uploader.upload(

                                SnapshotUploader.RequestBuilder.build(payload, accessToken, com.facebook.e_2.b()),

                                hash

                            )

                        }

                    } catch (e: Throwable) {

                        // Any Throwable from encoding, hashing, building or uploading goes to
                        // CrashGuard.handle instead of escaping to the thread that runs this.
                        CrashGuard.handle(e, SnapshotUploader::class.java)

                    }

                }

            }

            2 -> {

                val applicationId = target as String

                val event = argument as com.facebook.appevents.d_2

                // Same guard pattern as kind 1, keyed on EventProcessor, so disabling one class
                // does not affect the other branch.
                if (!CrashGuard.isDisabled(EventProcessor::class.java)) {

                    try {

                        EventProcessor.INSTANCE.process(applicationId, event)

                    } catch (e: Throwable) {

                        CrashGuard.handle(e, EventProcessor::class.java)

                    }

                }

            }

            3 -> {

                l2_2.D(

                    target as f2_2, argument as String

                )

            }

            4 -> {

                `DefaultAdLoader$fetchAdMetadata$1`.a(

                    target as DefaultAdLoader,

                    argument as Throwable,

                )

            }

            5 -> {

                `BidMachineAd$d`.d(

                    target as `BidMachineAd$d`, argument as BMError

                )

            }

            6 -> {

                WaterfallLoader.c(

                    target as WaterfallLoader, argument as Waterfall.Configuration.AdUnit

                )

            }

            7 -> {

                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.c.a(

                    target as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.c, argument as AdValue

                )

            }

            8 -> {

                x_2.a(

                    target as x_2,

                    argument as ExoPlayerImplInternal.PlaybackInfoUpdate,

                )

            }

            9 -> {

                CompositingVideoSinkProvider.f_2.d(

                    target as CompositingVideoSinkProvider.f_2, argument as VideoSink.Listener

                )

            }

            10 -> {

                FullScreenAd.m(

                    target as FullScreenAd, argument as BrokenCreativeEvent

                )

            }

            else -> {

                val callback = argument as Callback

                val networkCall = target as com.smaato.sdk.core.network.f_2

                try {

                    // use closes the response after onResponse returns or throws. An exception
                    // thrown by onResponse is also caught below, so one callback can receive
                    // onResponse followed by onFailure.
                    networkCall.call().use { callback.onResponse(networkCall, it) }

                } catch (e: Exception) {

                    // Report the first IOException in the cause chain
                    var cause: Throwable? = e

                    var ioe: IOException? = null

                    while (cause != null) {

                        if (cause is IOException) {

                            ioe = cause

                            break

                        }

                        cause = cause.cause

                    }

                    // Example: a RuntimeException wrapping a SocketTimeoutException reports the
                    // timeout itself. A chain with no IOException at any depth reports a new
                    // IOException whose cause is a Throwable with the message Unknown Error.
                    callback.onFailure(

                        networkCall, ioe ?: IOException(Throwable("Unknown Error"))

                    )

                }

            }

        }

    }

}
