/*
 * Composable callback that redraws an app icon. Given a Composer and an Integer, it forwards the
 * captured activity, item, handlers, shape and booleans to AppIconKt.AppIcon and returns Unit.
 */
package app.longpress;

import android.app.Activity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.apps.HomeItem;
import app.functions.TwoArgFunction;
import app.screen.AppScreen;
import app.analytics.AppListSource;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ui.badge.ShapeInfo;

public final class ContentLambda implements TwoArgFunction {
    public final Activity activity;
    public final HomeItem state;
    public final AppScreen onAction;
    public final AppListSource onDismiss;
    public final ShapeInfo colors;
    public final boolean enabled;
    public final boolean checked;
    public final int flags;
    public final int modifierFlags;

    public ContentLambda(Activity activity, HomeItem state, AppScreen onAction, AppListSource onDismiss, ShapeInfo colors, boolean enabled, boolean checked, int flags, int modifierFlags) {
        this.activity = activity;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.enabled = enabled;
        this.checked = checked;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts throw ClassCastException unless o is a Composer and o1 is an Integer, and
        // unboxing a null o1 throws NullPointerException.
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // The stored flags are ORed with 1 and run through updateChangedFlags to form the mask for
        // AppIcon. The caller's Integer plays no part in it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        boolean checked = this.checked;
        // modifierFlags is passed unchanged as AppIcon's last argument, after the derived mask.
        int modifierFlags = this.modifierFlags;
        AppIconKt.AppIcon(activity, state, onAction, onDismiss, colors, enabled, checked, composer, changed, modifierFlags);
        return Unit.INSTANCE;
    }
}
