/*
 * Carries four values for two unrelated callbacks. a passes them, followed by the loaded ad, to
 * AppLovinAdServiceImpl.a. accept passes them, followed by the VAST result, to WrapperResolver.d.
 * What each slot holds depends on which method is called, so the constructor arguments must be
 * ordered for the interface the instance is handed to.
 */
package app.vast;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.t_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.HashSet;

import org.json.JSONObject;

// Holds captured arguments; each interface method forwards them to its own static callback.
public final class AdLoadCallback implements NonNullConsumer, com.applovin.impl.sdk.d_2.a_2 {
    /**
     * Read as the ad service in a and as a HashSet in accept; any other type throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AdLoadCallback(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void a(com.applovin.impl.sdk.ad.b_2 ad) {
        AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) this.first, (AppLovinAdLoadListener) this.second, (JSONObject) this.third, (t_2) this.fourth, ad);
    }

    @Override
    public void accept(Object obj) {
        VastResult vastResult = (VastResult) obj;
        WrapperResolver.d((HashSet) this.first, (VastResult.Builder) this.second, (ParseResult) this.third, (NonNullConsumer) this.fourth, vastResult);
    }
}
