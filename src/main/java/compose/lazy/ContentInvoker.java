/*
 * Wraps a call to RenderItem.renderItem as a two-argument function. The first argument is used as
 * the Composer and the second is ignored. The stored state, key, changed value and owner are
 * passed through unchanged.
 */
package compose.lazy;

import app.ads.ComposerKt;
import core.Unit;
import app.functions.TwoArgFunction;
import runtime.Composer;

public final class ContentInvoker implements TwoArgFunction {
    public final LazyItemFactory state;
    public final Object key;
    public final int changed;
    public final Object owner;

    public ContentInvoker(LazyItemFactory state, Object key, int changed, Object owner, int i) {
        this.state = state;
        this.key = key;
        this.changed = changed;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer p0 = (Composer) o1;
        // The changed flags given to renderItem come from the constant 1, while the stored changed
        // field goes in as an ordinary argument.
        int i = ComposerKt.updateChangedFlags(1);
        RenderItem.renderItem(this.state, this.key, this.changed, this.owner, p0, i);
        return Unit.INSTANCE;
    }
}
