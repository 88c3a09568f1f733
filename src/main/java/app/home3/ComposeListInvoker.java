/*
 * Replays HomeScreenPickerGrid with the captured activity, widget list, row values, pager and grid
 * info when invoked with a Composer, returning Unit. The fields are final and set only in the
 * constructor.
 */
package app.home3;

import android.app.Activity;

import java.util.List;

import base.Unit;

import app.functions.TwoArgFunction;

import app.home2.GridInfo;

import pager.PagerState;

import app.ads.ComposerKt;

import runtime.Composer;

public final class ComposeListInvoker implements TwoArgFunction {
    public final Activity activity;
    public final int firstVisiblePosition;
    public final PagerState mediaController;
    public final GridInfo onAction;
    public final int rows;
    public final int rowSpan;
    public final List widgetSpecState;

    public ComposeListInvoker(Activity activity, List widgetSpecState, int rowSpan, PagerState mediaController, int rows, int firstVisiblePosition, GridInfo onAction, int flags) {
        this.activity = activity;
        this.widgetSpecState = widgetSpecState;
        this.rowSpan = rowSpan;
        this.mediaController = mediaController;
        this.rows = rows;
        this.firstVisiblePosition = firstVisiblePosition;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg only has to be an Integer; its value is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed word is always built from the constant 1, so no caller-supplied flags reach
        // HomeScreenPickerGrid. The widgetSpecState list is passed as held, with no copy made in
        // this class.
        HomeScreenPickerKt.HomeScreenPickerGrid(this.activity, this.widgetSpecState, this.rowSpan, this.mediaController, this.rows, this.firstVisiblePosition, this.onAction, composer, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
