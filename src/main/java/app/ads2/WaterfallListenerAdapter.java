/*
 * One owner and data pair answers three callbacks. accept passes both as lists, with the
 * ParseResult, to CompanionParser.f. The Activity overload of a hands them with the activity to
 * p_2.c. The two-argument a passes them with its own arguments to q6_2.a. Each path casts the
 * fields differently, so the pair must match the callback in use.
 */
package app.ads2;

import android.app.Activity;

import com.applovin.impl.d2_2;
import com.applovin.impl.d_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2;
import com.applovin.impl.m_2;
import com.applovin.impl.p_2;
import com.applovin.impl.q6_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class WaterfallListenerAdapter implements NonNullConsumer, d_2.b_2, k2.a_2 {

  public final Object data;
  public final Object owner;

  public WaterfallListenerAdapter(Object owner, Object data) {
    this.owner = owner;
    this.data = data;
  }

  @Override
  public void accept(Object parseResult) {
    ParseResult result = (ParseResult) parseResult;
    CompanionParser.f((List) this.owner, (List) this.data, result);
  }

  @Override
  public void a(Activity activity) {
    k_2 sdk = (k_2) this.data;
    // Narrows the Activity to MaxDebuggerAdUnitWaterfallsListActivity, so any other Activity fails
    // here before p_2.c runs.
    MaxDebuggerAdUnitWaterfallsListActivity activityCopy = (MaxDebuggerAdUnitWaterfallsListActivity) activity;
    p_2.c((m_2) this.owner, sdk, activityCopy);
  }

  @Override
  public void a(d2_2 value, j2_2 details) {
    q6_2.a((q6_2) this.owner, (k_2) this.data, value, details);
  }
}
