/*
 * Runs one deferred action picked by kind. Kind 0 prepares the current thread from an
 * AnalyticsEvent and then runs a wrapped Runnable. Kind 1 logs billing usage for the app's package
 * behind a CrashGuard check. The other kinds each forward target and argument to one static
 * method. A type that does not match the kind surfaces only as a ClassCastException when run
 * casts.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.widget.ImageView
import app.billing.BillingClientInfo
import app.billing.BillingUsageLogger
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.google.android.gms.ads.LoadAdError
import com.smaato.sdk.core.linkhandler.IntentLauncher
import crashguard.CrashGuard

class DispatchRunnable(

    private val kind: Int,

    private val target: Any,

    private val argument: Any,

    ) : Runnable {

    override fun run() {

        when (kind) {

            0 -> {

                val event = target as AnalyticsEvent

                // The priority and StrictMode policy apply to the thread running this and are not
                // restored afterwards, so later tasks on a reused thread inherit them.
                android.os.Process.setThreadPriority(event.threadPriority)

                // A null threadPolicy leaves the thread's existing policy in place, while the
                // priority is set in every case.
                event.threadPolicy?.let {

                    StrictMode.setThreadPolicy(it)

                }

                (argument as Runnable).run()

            }

            1 -> {

                val version = target as BillingClientInfo.Version

                val context = argument as Context

                // When CrashGuard reports BillingUsageLogger as disabled nothing is recorded, and
                // any Throwable from record is passed to CrashGuard.handle.
                if (!CrashGuard.isDisabled(BillingUsageLogger::class.java)) {

                    try {

                        // Only the package name is taken from the context.
                        BillingUsageLogger.INSTANCE.record(version, context.packageName)

                    } catch (e: Throwable) {

                        CrashGuard.handle(e, BillingUsageLogger::class.java)

                    }

                }

            }

            2 -> {

                r1_2.h(target as r1_2, argument as String)

            }

            3 -> {

                l_2.a(

                    target as l_2, argument as AppLovinBidTokenCollectionListener

                )

            }

            4 -> {

                ImageViewUtils.f(target as Uri, argument as ImageView)

            }

            5 -> {

                IntentLauncher.a(

                    target as IntentLauncher, argument as Intent

                )

            }

            6 -> {

                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2.a(

                    target as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2, argument as LoadAdError

                )

            }

            else -> {

                io.bidmachine.rendering.internal.adform.video.a_2.F(

                    target as io.bidmachine.rendering.internal.adform.video.a_2,

                    argument as String

                )

            }

        }

    }

}
