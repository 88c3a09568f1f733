package app.home3;

import kotlin.Unit;

import app.functions.TwoArgFunction;

import host.ScreenHost;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

/**
 * Calls HomeScreenPickerCalibrate with the captured arguments and the supplied composer, then
 * returns Unit.
 */
public final class ComposeModifierInvoker implements TwoArgFunction {
    public final int colorHex;
    public final ScreenHost itemSize;
    public final androidx.compose.ui.Modifier modifier;
    public final PagerState onAction;
    public final int orientation;
    public final int rowSpan;

    public ComposeModifierInvoker(androidx.compose.ui.Modifier modifier, ScreenHost itemSize, int orientation, PagerState onAction, int rowSpan, int colorHex) {
        this.modifier = modifier;
        this.itemSize = itemSize;
        this.orientation = orientation;
        this.onAction = onAction;
        this.rowSpan = rowSpan;
        this.colorHex = colorHex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts fail fast on a wrong argument type; changedArg's value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // orientation and rowSpan are both ints, so only position keeps them apart. The flags are
        // colorHex | 1.
        HomeScreenPickerKt.HomeScreenPickerCalibrate(this.modifier, this.itemSize, this.orientation, this.onAction, this.rowSpan, composer, RecomposeScopeImplKt.updateChangedFlags(this.colorHex | 1));
        return Unit.INSTANCE;
    }
}
