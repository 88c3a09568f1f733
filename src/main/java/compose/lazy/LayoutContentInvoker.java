/*
 * Packs the arguments of LazyLayoutHost.LazyLayout into a two-argument function, so the layout can
 * be composed later with only a Composer. The first argument is cast to Composer and the second is
 * ignored. Scope, modifier, slot table and content all come from the fields set at construction.
 */
package compose.lazy;

import app.ads.ComposerKt;
import core.Unit;
import app.functions.TwoArgFunction;
import reflect.types.PropertyGetter;
import runtime.Composer;

public final class LayoutContentInvoker implements TwoArgFunction {
    public final PropertyGetter scope;
    public final androidx.compose.ui.e_2 modifier;
    public final ContentComposable slotTable;
    public final LazyMeasureFunction content;

    public LayoutContentInvoker(PropertyGetter scope, androidx.compose.ui.e_2 modifier, ContentComposable slotTable, LazyMeasureFunction content, int i) {
        this.scope = scope;
        this.modifier = modifier;
        this.slotTable = slotTable;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer p0 = (Composer) o1;
        // The changed flags come from the constant 1, not from any caller-supplied value.
        int $changed$iv = ComposerKt.updateChangedFlags(1);
        LazyLayoutHost.LazyLayout(this.scope, this.modifier, this.slotTable, this.content, p0, $changed$iv);
        return Unit.INSTANCE;
    }
}
