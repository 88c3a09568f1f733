/*
 * Starts InterstitialAdActivity with an InterstitialAd holding one keyword. It installs
 * InterstitialActions that record clicks, then taps the detail card's "See it" button. The tap
 * must start an activity on the keyword's link and pass that same keyword once to triggerClick.
 * Impressions and closing are ignored.
 */
package com.drasator.tech.yahoo.ads.presentation

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.drasator.tech.yahoo.ads.data.InterstitialAd
import com.drasator.tech.yahoo.ads.data.InterstitialKeywordAd
import com.drasator.tech.yahoo.ads.data.PostClickTrackingMetaDto
import com.drasator.tech.yahoo.ads.data.PostImpressionTrackingMetaDto
import com.pelnevan.sms.idle
import com.pelnevan.sms.node
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The interstitial that the loader's show starts: a keyword ad with one or two keywords shows as a detail card. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdViewTest {
    @Test
    fun tappingADetailCardsButtonOpensItsLinkAndReportsTheClick() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val clicked = mutableListOf<InterstitialKeywordAd>()
        // The handler's actions are replaced for this test, so each triggerClick call is appended
        // to clicked.
        InterstitialActionsHandler.interstitialActions = object : InterstitialActions {
            override fun triggerImpression(keywordAd: InterstitialKeywordAd) {}
            override fun triggerClick(keywordAd: InterstitialKeywordAd) { clicked += keywordAd }
            override fun triggerClosed(ad: InterstitialAd) {}
        }
        val keyword = InterstitialKeywordAd("1", null, "river cruises", "river cruises", "", null, null, "https://example.org/river",
            null, PostImpressionTrackingMetaDto(null, null), PostClickTrackingMetaDto(null, null))
        val intent = Intent(app, InterstitialAdActivity::class.java).putExtra("interstitialAd", InterstitialAd(listOf(keyword), null, "unit"))
        val activity = Robolectric.buildActivity(InterstitialAdActivity::class.java, intent).setup().get()
        idle()
        // The "See it" text node may carry no click action itself, so its parents are walked to
        // the first node that has OnClick, and that action is invoked directly.
        generateSequence(node(activity, "See it")) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
        // nextStartedActivity is the intent the tap started; its data must be the keyword's URL.
        assertEquals("https://example.org/river", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(listOf(keyword), clicked)
    }
}
