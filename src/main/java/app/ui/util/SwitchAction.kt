/*
 * Packs several zero-argument callbacks into one class, picked by kind and applied to target. They
 * cover saving a SaveableHolder's value, home and settings click handlers, a pager fraction,
 * forwarding to plain lambdas, and merging an app catalog's activity lists.
 */
package app.ui.util

import analytics.Analytics

import android.content.pm.ResolveInfo

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import apps.AppCatalog

import app.home.HomeScreen
import home.HomeTracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.abs

class SwitchAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    val target = this.target
    when (kind) {
      0 -> {
        val holder = target as SaveableHolder<Any>
        val saver = holder.saver
        // A holder with no value throws here instead of saving null.
        val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
        return saver.save(holder, value)
      }
      1 -> {
        // Nothing happens unless HomeTracking.state is 1. With all three slots filled the click
        // shows them; otherwise it launches the view model's coroutine.
        if (HomeTracking.state == 1) {
          HomeTracking.trigger = "CLICK"
          val screen = target as HomeScreen
          val slots = screen.actionSlots
          if (slots.first != null && slots.second != null && slots.third != null) {
            slots.show(0, 1)
          } else {
            val viewModel = screen.homeMainViewModel
            viewModel.viewModelScope.launch(
              block = Nc.n_2(viewModel, null) as suspend CoroutineScope.() -> Unit
            )
          }
        }
        return Unit
      }
      2 -> {
        Analytics.log("appkit_app_drawer_default_nag_banner_clicked_icon")
        (target as MutableState<Boolean>).value = true
        return Unit
      }
      3 -> {
        val pagerState: P.P_2 = target as P.c
        val page = pagerState.k()
        var fraction = 0.0f
        // Example: if k() is 1 and l() is -0.3 the result is 0.3, and if k() is 0 and l() is 0.25
        // it is 0.75. Any other case returns 0.
        if (page == 1 && pagerState.l() < 0.0f) {
          fraction = abs(pagerState.l())
        } else if (pagerState.k() == 0) {
          fraction = 1 - pagerState.l()
        }
        return fraction
      }
      4 -> {
        (target as (String) -> Any?).invoke("")
        return Unit
      }
      5 -> {
        (target as () -> Any?).invoke()
        return Unit
      }
      6 -> {
        Analytics.log("appkit_settings_faq_item_clicked")
        W2.k_2.n(target as W2.k_2, "FAQ", null, 6)
        return Unit
      }
      7 -> return (target as t0.l_2).S()
      else -> {
        val catalog = target as AppCatalog
        val queried = catalog.activityQuery.load() as Collection<ResolveInfo>
        val combined = (catalog.extraActivities.value as List<ResolveInfo>) + queried
        // The extra activities come first, so when a package appears in both lists distinctBy
        // keeps the extra entry and drops the later duplicates.
        return combined.distinctBy { it.activityInfo.packageName }
      }
    }
  }
}
