/*
 * Composable callback that renders one settings row. It passes the captured resource id, text and
 * click callback to AppInfoLongPressUi.SettingsItem.
 */
package app.longpress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions.ZeroArgFunction;
import app.functions.TwoArgFunction;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TextLambda implements TwoArgFunction {
    public final int resId;
    public final String text;
    public final ZeroArgFunction onClick;
    public final int flags;

    public TextLambda(int resId, String text, ZeroArgFunction onClick, int flags) {
        this.resId = resId;
        this.text = text;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // The stored flags feed the mask here. For example, flags 4 becomes 4 | 1 = 5 before it
        // goes through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String text = this.text;
        ZeroArgFunction onClick = this.onClick;
        AppInfoLongPressUi.SettingsItem(resId, text, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
