/*
 * Maps the show event to the text search screen and the hide event to voice search, tracking the
 * click source before each launch.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import app.longpress.VisibilityListener
import com.pelnevan.sms.homescreensearch.presentation.HomeScreenSearchActivity
import tracking.Tracking2
import tracking.TrackingEvents

class HomeSearchLauncher(private val context: Context) : VisibilityListener {
  override fun onShow() {
    Tracking2.trackEvent(event = TrackingEvents.homeScreenSearchClicked("search_bar"), false)
    val searchIntent = Intent(context, HomeScreenSearchActivity::class.java)
    searchIntent.putExtra("is_voice_search", false)
    context.startActivity(searchIntent)
  }

  override fun onHide() {
    Tracking2.trackEvent(event = TrackingEvents.homeScreenSearchClicked("voice"), false)

    // Same activity as onShow. Only the is_voice_search extra and the tracked source, voice
    // instead of search_bar, differ.
    val voiceSearchIntent = Intent(context, HomeScreenSearchActivity::class.java)
    voiceSearchIntent.putExtra("is_voice_search", true)
    context.startActivity(voiceSearchIntent)
  }
}
