/*
 * Applies one of eight actions to the value passed to accept, chosen by type. They range from
 * parse-error and DI-registry helpers to direct listener calls for configuration change,
 * orientation change and pause. Any type outside 0 to 6 sends the value to FunctionUtils.b. Each
 * branch casts the value, so the object must match the type picked at construction.
 */
package app.ads2;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.richmedia.widget.OrientationChangeWatcher;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class SdkConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int type;

    public SdkConsumer(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void accept(Object value) {
        switch(this.type) {
            case 0: {
                MediaFileParser.a(((ParseError)value));
                return;
            }
            case 1: {
                DiPlayerLayer.k(((DiRegistry)value));
                return;
            }
            case 2: {
                ((VastElementPresenter)value).onConfigurationChanged();
                return;
            }
            case 3: {
                // Reads b.e from the a_2 value and passes it through Objects.requireNonNull before
                // pausing it.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2)value).b.e)
                        .onPause();
                return;
            }
            case 4: {
                OMViewabilityPlugin.c(((DiRegistry)value));
                return;
            }
            // Completes a boolean consumer with true, just as type 5 in SdkActionConsumer does.
            case 5: {
                ((Consumer)value).accept(Boolean.TRUE);
                return;
            }
            case 6: {
                ((OrientationChangeWatcher.Listener)value).onOrientationChange();
                return;
            }
        }

        FunctionUtils.b(value);
    }
}
