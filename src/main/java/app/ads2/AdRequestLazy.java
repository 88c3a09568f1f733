/*
 * Binds a stored target and payload to two callbacks: accept passes each ParseResult with them to
 * InLineParser.n, and get returns the result of AdRequest.d called with them.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkConfig;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class AdRequestLazy implements NonNullConsumer, LazyValue {

  public final Object target;
  public final Object payload;

  public AdRequestLazy(Object target, Object payload) {
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void accept(Object parseResult) {
    ParseResult result = (ParseResult) parseResult;
    InLineParser.n((InLine.Builder) target, (List) payload, result);
  }

  @Override
  public Object get() {
    // The payload is cast to a List in accept but to a String here, so an instance only suits the
    // callback whose casts match what it was built with.
    String storedId = (String) payload;
    return AdRequest.d((NetworkConfig) target, storedId);
  }
}
