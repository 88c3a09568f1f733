/*
 * Keeps three values whose types depend on the interface used. a reads them as a mediation
 * service, a q2_2 and an a_3, then appends the String argument. accept reads them as a
 * VastTreeBuilder, a consumer and a logger, ahead of the ParseResult.
 */
package app.vast;

import com.applovin.impl.g4_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.q2_2;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.parser.ParseResult;

// Holds captured arguments; each interface method forwards them to its own static callback.
public final class CompositeConsumer implements NonNullConsumer, g4_2.a_2 {
    /**
     * Must be a MediationServiceImpl when a is called and a VastTreeBuilder when accept is called;
     * the wrong one throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CompositeConsumer(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void a(Object obj) {
        String value = (String) obj;
        MediationServiceImpl.f((MediationServiceImpl) first, (q2_2) second, (com.applovin.impl.mediation.ads.a_2.a_3) third, value);
    }

    @Override
    public void accept(Object obj) {
        ParseResult result = (ParseResult) obj;
        VastTreeBuilder.b((VastTreeBuilder) first, (NonNullConsumer) second, (Logger) third, result);
    }
}
