/*
 * Collects backFromInboxTriggerFlow forever and navigates home on each value. Returns Nothing
 * because collecting a SharedFlow ends only by cancellation.
 */
package app.main

import app.home.HomeScreen
import com.pelnevan.sms.MainActivity

class BackFromInboxListener
    constructor(
        private val activity: MainActivity,
    ) {
        suspend operator fun invoke(): Nothing {
            EventBus.backFromInboxTriggerFlow
                .collect {
                    HomeScreen.navigateHome(this@BackFromInboxListener.activity, false)
                }
        }
    }
