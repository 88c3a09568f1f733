/*
 * Replays AppListItem for one HomeWidget with the stored offset, pager state and grid info
 * whenever invoked with a Composer, returning Unit. Each field is final and read only here.
 */
package app.home3;

import kotlin.Unit;

import app.functions.TwoArgFunction;

import app.home2.GridInfo;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.widgets.HomeWidget;

public final class ComposeSpecInvoker implements TwoArgFunction {
    public final int colorHex;
    public final GridInfo onAction;
    public final PagerState onPageEnd;
    public final int scrollOffset;
    public final HomeWidget spec;

    public ComposeSpecInvoker(HomeWidget spec, int scrollOffset, PagerState onPageEnd, GridInfo onAction, int colorHex) {
        this.spec = spec;
        this.scrollOffset = scrollOffset;
        this.onPageEnd = onPageEnd;
        this.onAction = onAction;
        this.colorHex = colorHex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer; its value is not read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // colorHex is used only as the changed word, with its lowest bit set before
        // updateChangedFlags; for example, 0 becomes 1.
        HomeScreenKt.AppListItem(this.spec, this.scrollOffset, this.onPageEnd, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.colorHex | 1));
        return Unit.INSTANCE;
    }
}
