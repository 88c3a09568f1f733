/*
 * Gathers thirteen no-argument actions behind one Runnable. Kind picks the action, and target
 * supplies its receiver or argument. Run casts target to the type the selected case needs, so a
 * wrong pairing fails only when the runnable executes.
 */
package app.dispatch4;

import app.dispatch6.VisibilityConsumer;
import app.functions.ZeroArgFunction;

import com.applovin.impl.d0_2;
import com.applovin.impl.y3_2;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity$a;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.vungle.ads.internal.util.ThreadUtil;

import io.bidmachine.iab.utils.Utils;
import io.bidmachine.media3.exoplayer.StreamVolumeManager;
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;

// Runs the action selected by kind on target.
public final class DispatchRunnable implements Runnable {
  /**
   * Cases 0 to 11 are explicit. Any other kind reaches the default, which casts target to
   * io.bidmachine.media3.ui.l_2.
   */
  public final int kind;
  public final Object target;

  public DispatchRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    switch (kind) {
     case 0:
      ((com.facebook.c) target).a();
        break;
     case 1:
      VideoPlayerView.g((VideoPlayerView) target);
        break;
     case 2:
      d0_2.i((d0_2) target);
        break;
     case 3:
      com.applovin.impl.sdk.k_2.j((com.applovin.impl.sdk.k_2) target);
        break;
     case 4:
      y3_2.u((y3_2) target);
        break;
     case 5:
      ExpirationBasedDnsResourceCache.c((ExpirationBasedDnsResourceCache) target);
        break;
     case 6:
      // Reads closeButton from the activity reached through this$0. Only when that button is not
      // null does it pass it to a fresh VisibilityConsumer with kind 2.
      Objects.onNotNull(((InterstitialAdActivity$a) target).this$0.closeButton, new VisibilityConsumer(2));
        break;
     case 7:
      ((NativeAdViewModel) target).launchPrivacyUrl();
        break;
     case 8:
      // Target here is the function itself, handed to the static ThreadUtil helper.
      ThreadUtil.a((ZeroArgFunction) target);
        break;
     case 9:
      // In this case target is a String passed as the sole argument, not a receiver object.
      Utils.b((String) target);
        break;
     case 10:
      StreamVolumeManager.b_2.a((StreamVolumeManager) target);
        break;
     case 11:
      RequirementsWatcher.c.b((RequirementsWatcher.c) target);
        break;
     default:
      io.bidmachine.media3.ui.l_2.i((io.bidmachine.media3.ui.l_2) target);
        break;
    }
  }
}
