/*
 * Runs one of eight zero-argument callbacks, chosen by `kind`, over one target. The branches reset
 * a flag, run a clear callback and log it, answer two yes/no questions, log and navigate to the
 * bug-report screen, or pass the target to a serializer helper and return the result.
 */
package animation;

import app.analytics.AppKitEventLogger;
import app.functions.ZeroArgFunction;
import app.home.MultiAction;
import app.home.NavController2;
import core.Unit;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import runtime.MutableBooleanState;
import textfield.TextFieldManager;
import textstate.TextController;

public final class ClearAction implements ZeroArgFunction {
    public final int kind;
    public final Object target;

    public ClearAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Analytics) target).active = false;
                return Unit.INSTANCE;
            case 1:
                ((ZeroArgFunction) target).invoke();
                AppKitEventLogger.logClick("appkit_app_drawer_search_overlay_recent_search_clear_clicked", null, null, 6);
                return Unit.INSTANCE;
            case 2:
                ((MutableBooleanState) target).setValue(false);
                return Unit.INSTANCE;
            case 3:
                TextController ui = (TextController) target;
                // A null controller yields false; otherwise the boxed result of MultiAction kind 3
                // is unboxed and returned.
                return ui != null ? ((Boolean) new MultiAction(ui, 3).invoke()).booleanValue() : false;
            case 4:
                // True exactly when the text field manager is not locked.
                return !((TextFieldManager) target).locked;
            case 5:
                // The click is logged before navigating to the bug-report screen.
                AppKitEventLogger.logClick("appkit_settings_bug_report_item_clicked", null, null, 6);
                NavController2.navigate((NavController2) target, "BUG_REPORT", null, 6);
                return Unit.INSTANCE;
            case 6: {
                PolymorphicSerializer serializer = (PolymorphicSerializer) target;
                return PolymorphicSerializer.a(serializer);
            }
            default:
                return PluginGeneratedSerialDescriptor.c((PluginGeneratedSerialDescriptor) target);
        }
    }
}
