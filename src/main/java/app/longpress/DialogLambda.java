/*
 * Composable callback that shows the add-shortcut dialog. It passes the captured activity, app,
 * callbacks and home item to AppInfoLongPressUi.AddShortcutDialog with a changed mask.
 */
package app.longpress;

import android.app.Activity;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.apps.HomeItem;
import app.apps.InstalledApp;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.functions.TwoArgFunction;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class DialogLambda implements TwoArgFunction {
    public final Activity owner;
    public final InstalledApp title;
    public final ZeroArgFunction message;
    public final OneArgFunction onConfirm;
    public final HomeItem state;

    /**
     * The flags argument is not kept, so every invoke derives the mask from the constant 1 alone.
     */
    public DialogLambda(Activity owner, InstalledApp title, ZeroArgFunction message, OneArgFunction onConfirm, HomeItem state, int flags) {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts throw ClassCastException if the composer or Integer argument has another type.
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        InstalledApp title = this.title;
        OneArgFunction onConfirm = this.onConfirm;
        HomeItem state = this.state;
        AppInfoLongPressUi.AddShortcutDialog(owner, title, message, onConfirm, state, composer, changed);
        return Unit.INSTANCE;
    }
}
