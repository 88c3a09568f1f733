/*
 * Holds the inputs of one AppSourceRow call and replays that call with the given Composer on each
 * invoke, returning Unit. Each field is set once in the constructor and read only in invoke.
 */
package app.home3;

import kotlin.Unit;

import androidx.compose.foundation.ScrollState;

import app.functions.TwoArgFunction;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeBoolInvoker implements TwoArgFunction {
    public final AppSource appSources;
    public final int colorHex;
    public final int fontFamilyName;
    public final Function2 fontSizeSp;
    public final ScrollState $color;
    public final int $dirty;
    public final boolean selected;

    public ComposeBoolInvoker(AppSource appSource, ScrollState color, int fontFamilyName, int dirty, boolean selected, Function2 fontSizeSp, int colorHex) {
        this.appSources = appSource;
        this.$color = color;
        this.fontFamilyName = fontFamilyName;
        this.$dirty = dirty;
        this.selected = selected;
        this.fontSizeSp = fontSizeSp;
        this.colorHex = colorHex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is cast to Integer and otherwise ignored, so a null or non-Integer value
        // throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // colorHex serves only as the changed word, with its lowest bit forced on before
        // updateChangedFlags. $dirty and selected go through as ordinary arguments in the order
        // stored.
        HomeScreenKt.AppSourceRow(this.appSources, this.$color, this.fontFamilyName, this.$dirty, this.selected, this.fontSizeSp, composer, RecomposeScopeImplKt.updateChangedFlags(this.colorHex | 1));
        return Unit.INSTANCE;
    }
}
