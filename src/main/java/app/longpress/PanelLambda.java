/*
 * Composable callback that renders the long-press shortcut content. It passes the captured
 * activity, app, three callbacks, view model and home item to AppInfoLongPressUi.ShortcutContent.
 */
package app.longpress;

import android.app.Activity;
import app.apps.HomeItem;
import app.apps.InstalledApp;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions.ZeroArgFunction;
import app.functions.TwoArgFunction;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class PanelLambda implements TwoArgFunction {
    public final Activity owner;
    public final InstalledApp label;
    public final ZeroArgFunction onClick;
    public final ZeroArgFunction onLongClick;
    public final ZeroArgFunction onFocus;
    public final AppLongPressViewModel shape;
    public final HomeItem state;

    /**
     * flags is not stored, so the mask is derived from 1 on every invoke.
     */
    public PanelLambda(Activity owner, InstalledApp label, ZeroArgFunction onClick, ZeroArgFunction onLongClick, ZeroArgFunction onFocus, AppLongPressViewModel shape, HomeItem state, int flags) {
        this.owner = owner;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.shape = shape;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts throw ClassCastException if the arguments are not a Composer and an Integer.
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        InstalledApp label = this.label;
        AppLongPressViewModel shape = this.shape;
        HomeItem state = this.state;
        // The final argument is the literal 0, passed after the derived mask.
        AppInfoLongPressUi.ShortcutContent(owner, label, onClick, onLongClick, onFocus, shape, state, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
