/*
 * A stateless function that turns a ParseError into whatever WrapperResolver.c returns for it. An
 * argument of any other type throws ClassCastException.
 */
package app.vast;

import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class WrapperErrorFunction implements NullableFunction {

    @Override
    public final Object apply(final Object parseError) {
        return WrapperResolver.c((ParseError) parseError);
    }
}
