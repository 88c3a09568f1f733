/*
 * Composable lambda that, when invoked with a Composer, renders one of three things chosen by
 * kind: a list item, a grid item, or a settings row. The first constructor stores an item provider
 * and lets the caller choose the kind. The second constructor fixes kind at 2 and stores a label
 * and a click handler. Each branch passes updateFlags(1) as its flags and returns Unit.
 */
package compose.lambdas;

import core.Unit;
import app.faq.SettingsItems;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import grid.GridItemProvider;
import lazy.ItemProvider;
import app.ads.ComposerKt;
import runtime.Composer;

public final class DispatchLambda implements TwoArgFunction {

    public final int kind;
    public final int index;
    public final Object argument;
    public final Object target;

    /**
     * In invoke, kind 0 casts the stored provider to ListItemProvider, and kind 1 casts it to
     * GridItemProvider.
     */
    public DispatchLambda(ItemProvider provider, int index, Object argument, int flags, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = provider;
        this.argument = argument;
    }

    public DispatchLambda(int index, String label, ZeroArgFunction onClick, int flags) {
        this.kind = 2;
        this.index = index;
        this.target = label;
        this.argument = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer it = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                int listFlags = ComposerKt.updateFlags(1);
                ((ListItemProvider) target).renderItem(index, argument, it, listFlags);
                return Unit.INSTANCE;
            case 1:
                int gridFlags = ComposerKt.updateFlags(1);
                ((GridItemProvider) target).renderItem(index, argument, it, gridFlags);
                return Unit.INSTANCE;
            default:
                int rowFlags = ComposerKt.updateFlags(1);
                String label = (String) target;
                ZeroArgFunction onClick = (ZeroArgFunction) argument;
                SettingsItems.SettingsRow(index, label, onClick, it, rowFlags);
                return Unit.INSTANCE;
        }
    }
}
