/*
 * Combines unrelated static utilities with several single-method interface implementations. Other
 * classes call the statics, such as endLayerAndRestore after a clipped draw. Each instance method
 * satisfies one interface, mostly by forwarding to a single call.
 */
package app.barcode;

import android.util.Log;
import android.widget.RelativeLayout;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import components.ComponentLookup;
import components.InstanceFactory;
import drawing.CanvasDrawer;
import app.adapters.Curve;
import app.adapters.CurveTables;
import events.EventSource;
import lang.Pair2;
import safety.ExceptionGuard;
import states.StateNode;
import states.StateTransition;
import tracking.EventsManager;
import tracking.EventsScheduler;

public final class SdkHelpers implements CheckedFunction, InstanceFactory, Curve, com.facebook.internal.k_2.a_2, EventSource.Notifier {
    public static Pair2 pairOf(StateNode item1, StateNode item2, Integer item3) {
        return new Pair2<>(new StateTransition(item1, item2), item3);
    }

    public static String appendBoolAndChar(StringBuilder append, boolean value, char param) {
        append.append(value);
        append.append(param);
        // Returns the builder's whole contents, not just the appended part. For example, a builder
        // holding "a" with true and ';' yields "atrue;".
        return append.toString();
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static void logWarning(int statusCode, String message, String tag) {
        // The status code follows the message with no separator, so a message "code " with 404
        // logs "code 404".
        Log.w(tag, new StringBuilder(message).append(statusCode).toString());
    }

    public static void endLayerAndRestore(CanvasDrawer.DrawContext drawContext, long size) {
        // Must pair with an earlier canvas save. It restores the canvas state first, then the draw
        // size recorded before the clip.
        drawContext.canvas().restore();
        drawContext.restoreSize(size);
    }

    public static void addRuleForIdHash(String idString, int beginIndex, RelativeLayout.LayoutParams theLayout, int rule) {
        // The anchor id is the hash code of idString from beginIndex onward. A beginIndex past the
        // string's length makes substring throw.
        theLayout.addRule(rule, idString.substring(beginIndex).hashCode());
    }

    @Override // events.EventSource.Notifier
    public void deliver(EventSource.Listener listener, EventSource source) {
        listener.onEvent(source);
    }

    @Override // com.facebook.internal.k_2.a_2
    public void d(boolean z) {
        // Nothing happens when z is false or ExceptionGuard has disabled EventsManager. With the
        // feature flag off, only a fetch is scheduled; otherwise the enabled flag is set before
        // start runs.
        if (z) {
            EventsManager instance = EventsManager.INSTANCE;
            if (!ExceptionGuard.isDisabled(EventsManager.class)) {
                try {
                    if (!features.FeatureFlags.isEnabled()) {
                        EventsScheduler.scheduleFetch();
                        return;
                    }
                    EventsManager.enabled.set(true);
                    EventsManager.start();
                    return;
                } catch (Throwable th) {
                    ExceptionGuard.handle(th, EventsManager.class);
                    return;
                }
            }
        }
    }

    @Override // app.adapters.Curve
    public double transform(double d) {
        float[] xCoords = CurveTables.xCoords;
        // The result comes from interpolating d against CurveTables.yCoords.
        return CurveTables.interpolate(CurveTables.yCoords, d);
    }

    @Override // components.InstanceFactory
    public Object create(ComponentLookup input) {
        return FirebaseInstallationsRegistrar.a(input);
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public Object apply(Object input) {
        return TrackingParser.a((String) input);
    }
}
