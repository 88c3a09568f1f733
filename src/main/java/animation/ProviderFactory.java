/*
 * Runs one of several zero-argument factories, chosen by `kind`. They create and register a
 * StateObserver, return true, return the text field's default value, log home search clicks and
 * dispatch a show callback, or return a JSON element serializer. Kinds above 4 log an error and
 * throw UnreachableException, so only kinds 0 to 4 are usable.
 */
package animation;

import app.analytics.AppKitEventLogger;
import app.functions.ZeroArgFunction;
import app.longpress.CallbackRegistry;
import core.Unit;
import core.UnreachableException;
import gestures.DragDefaults;
import kotlinx.serialization.json.JsonElementSerializer;
import runtime.Logger;
import snapshot.Snapshot;
import snapshot.StateObserver;
import textfield.TextFieldDefaults;

public final class ProviderFactory implements ZeroArgFunction {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The handle returned by registering the apply observer is stored on the observer
                // itself before the observer is returned.
                StateObserver observer = new StateObserver(new ObserverLambda(0));
                Snapshot.companion.getClass();
                observer.applyHandle = Snapshot.Companion.registerApplyObserver(observer.applyObserver);
                return observer;
            }
            case 1: {
                float threshold = DragDefaults.threshold;
                return Boolean.TRUE;
            }
            case 2:
                return TextFieldDefaults.DEFAULT_VALUE;
            case 3: {
                // Two click events are logged, one with a screen name, before
                // CallbackRegistry.dispatchShow runs.
                AppKitEventLogger.logClick("appkit_search_bar_clicked", "HOME_SCREEN", null, 4);
                AppKitEventLogger.logClick("appkit_home_search_clicked", null, null, 6);
                CallbackRegistry.dispatchShow();
                return Unit.INSTANCE;
            }
            case 4:
                return JsonElementSerializer.e();
            default: {
                Logger.error("Unexpected call to default provider");
                throw new UnreachableException();
            }
        }
    }
}
