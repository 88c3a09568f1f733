/*
 * Captures the arguments of one HomeScreen call. When invoked with a Composer, it calls HomeScreen
 * again with them and returns Unit, so the same content can be composed later with identical
 * inputs.
 */
package app.home3;

import android.app.Activity;

import app.apps.HomescreenApp;

import kotlin.Unit;

import app.functions.TwoArgFunction;

import app.home2.GridInfo;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposeActivityInvoker implements TwoArgFunction {
    public final HomescreenApp $app;
    public final Activity activity;
    public final int colorHex;
    public final int isSelected;
    public final int itemSize;
    public final GridInfo onAction;
    public final PagerState onSelectApp;
    public final int rowSpan;

    public ComposeActivityInvoker(HomescreenApp app, Activity activity, int isSelected, PagerState onSelectApp, int itemSize, int rowSpan, GridInfo onAction, int colorHex) {
        this.$app = app;
        this.activity = activity;
        this.isSelected = isSelected;
        this.onSelectApp = onSelectApp;
        this.itemSize = itemSize;
        this.rowSpan = rowSpan;
        this.onAction = onAction;
        this.colorHex = colorHex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer. Its value is never read; only the cast checks
        // it, so null or another type throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed word passed on is colorHex with its lowest bit set, run through
        // updateChangedFlags. The incoming changedArg has no effect on it, so colorHex 4 becomes 5
        // before the update.
        HomeScreenKt.HomeScreen(this.$app, this.activity, this.isSelected, this.onSelectApp, this.itemSize, this.rowSpan, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.colorHex | 1));
        return Unit.INSTANCE;
    }
}
