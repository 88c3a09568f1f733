/*
 * Replays a PlaceholderItem call with the stored placeable, edge factor, offset, pager and grid
 * info whenever invoked with a Composer, returning Unit.
 */
package app.home3;

import app.apps.Placeable;

import kotlin.Unit;

import app.functions.TwoArgFunction;

import app.home2.GridInfo;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposeFloatInvoker implements TwoArgFunction {
    public final PagerState config;
    public final float edgeFactorX;
    public final GridInfo mediaController;
    public final Placeable placeable;
    public final int rowCount;
    public final int scrollOffset;

    public ComposeFloatInvoker(Placeable placeable, float edgeFactorX, int scrollOffset, PagerState config, GridInfo mediaController, int rowCount) {
        this.placeable = placeable;
        this.edgeFactorX = edgeFactorX;
        this.scrollOffset = scrollOffset;
        this.config = config;
        this.mediaController = mediaController;
        this.rowCount = rowCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the type of changedArg is checked; its value plays no part in the call.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // rowCount is used only as the changed word passed last, OR-ed with 1 before
        // updateChangedFlags. For example, 4 becomes 5, while 5 stays 5.
        HomeScreenKt.PlaceholderItem(this.placeable, this.edgeFactorX, this.scrollOffset, this.config, this.mediaController, composer, RecomposeScopeImplKt.updateChangedFlags(this.rowCount | 1));
        return Unit.INSTANCE;
    }
}
