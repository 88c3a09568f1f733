/*
 * Composable callback that shows the uninstall-owner dialog. It passes the captured click callback
 * and app to AppInfoLongPressUi.UninstallOwnerAppDialog with a mask derived from 1.
 */
package app.longpress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.apps.InstalledApp;
import app.functions.ZeroArgFunction;
import app.functions.TwoArgFunction;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class LabelLambda implements TwoArgFunction {
    public final ZeroArgFunction onClick;
    public final InstalledApp label;

    /**
     * flags is not stored, so it has no effect on the mask.
     */
    public LabelLambda(ZeroArgFunction onClick, InstalledApp label, int flags) {
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        InstalledApp label = this.label;
        AppInfoLongPressUi.UninstallOwnerAppDialog(onClick, label, composer, changed);
        return Unit.INSTANCE;
    }
}
