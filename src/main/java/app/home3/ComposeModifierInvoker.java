/*
 * Replays HomeScreenPickerCalibrate with the stored modifier, screen host, orientation, pager and
 * rowSpan whenever invoked with a Composer, then returns Unit. Each field is set once in the
 * constructor and read only in invoke.
 */
package app.home3;

import base.Unit;

import app.functions.TwoArgFunction;

import host.ScreenHost;

import pager.PagerState;

import app.ads.ComposerKt;

import runtime.Composer;

public final class ComposeModifierInvoker implements TwoArgFunction {
    public final int colorHex;
    public final ScreenHost itemSize;
    public final androidx.compose.ui.e_2 modifier;
    public final PagerState onAction;
    public final int orientation;
    public final int rowSpan;

    public ComposeModifierInvoker(androidx.compose.ui.e_2 modifier, ScreenHost itemSize, int orientation, PagerState onAction, int rowSpan, int colorHex) {
        this.modifier = modifier;
        this.itemSize = itemSize;
        this.orientation = orientation;
        this.onAction = onAction;
        this.rowSpan = rowSpan;
        this.colorHex = colorHex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer cast on changedArg is its only use.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // colorHex is forwarded solely as the changed word, OR-ed with 1 before
        // updateChangedFlags, so values 6 and 7 both become 7.
        HomeScreenPickerKt.HomeScreenPickerCalibrate(this.modifier, this.itemSize, this.orientation, this.onAction, this.rowSpan, composer, ComposerKt.updateChangedFlags(this.colorHex | 1));
        return Unit.INSTANCE;
    }
}
