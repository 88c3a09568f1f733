/*
 * Counts created and started activities from the application's lifecycle callbacks and reports a
 * foreground flag to registered listeners. Starting an activity cancels any pending stop runnable
 * on the main-thread handler and sets foreground to true. When the started count falls to zero,
 * that runnable is posted with a 700 ms delay.
 */
package lifecycle

import common.Unit
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.MainThread
import app.functions.OneArgFunction
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.max

internal object ActivityTracker : Application.ActivityLifecycleCallbacks
{
    // Number of created activities.
    private var createdCount: Int = 0
    private var startedCount: Int = 0

    // Set to false once no activity is started any more.
    private var visible: Boolean = true

    private var foreground: Boolean = false
    // Iteration in setForeground walks a snapshot, so a listener that adds or removes listeners
    // while being notified causes no ConcurrentModificationException, and a listener added twice
    // is kept once.
    private val listeners = CopyOnWriteArraySet<OneArgFunction<Boolean, Unit>>()

    private val stopRunnable = TrackerRunnable(0)

    fun setForeground(value: Boolean)
    {
        // Listeners hear only real changes, so calling this again with the current value notifies
        // nobody.
        if (value != foreground)
        {
            foreground = value
            for (listener in listeners)
            {
                listener.invoke(value)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    {
        createdCount += 1
    }

    override fun onActivityDestroyed(activity: Activity)
    {
        // The clamp keeps an unmatched destroy from driving the count below zero, for example 0
        // stays 0.
        createdCount = max(0, createdCount - 1)
    }

    override fun onActivityPaused(activity: Activity)
    {
    }

    override fun onActivityResumed(activity: Activity)
    {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
    {
    }

    override fun onActivityStarted(activity: Activity)
    {
        startedCount += 1

        // Removed before setForeground so that a stop posted by an earlier last-stop cannot run
        // after the app is foregrounded again.
        MainThread.handler.removeCallbacks(stopRunnable)

        setForeground(true)
    }

    override fun onActivityStopped(activity: Activity)
    {
        startedCount = max(0, startedCount - 1)

        // Switching from activity A to B starts B first (count 2) and then stops A (count 1), so
        // nothing is posted.
        if (startedCount == 0)
        {
            visible = false

            // Cancelled again if an activity is started within the delay.
            MainThread.handler.postDelayed(stopRunnable, 700L)
        }
    }

}
