/*
 * Replays populateHomeScreen with the stored first and rowSpan values, view model, calibration
 * state, picker info and action each time it is invoked with a Composer, then returns Unit.
 */
package app.home3;

import base.Unit;

import calibration.CalibrationState;

import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;

import dorrinex.HomeScreenPickerInfo;

import app.ads.ComposerKt;

import runtime.Composer;

public final class ComposeIntInvoker implements TwoArgFunction {
    public final ZeroArgFunction action;
    public final HomeScreenPickerInfo config;
    public final int first;
    public final HomeScreenViewModel mediaController;
    public final int orientation;
    public final int rowSpan;
    public final CalibrationState target;

    public ComposeIntInvoker(int first, int rowSpan, HomeScreenViewModel mediaController, CalibrationState target, HomeScreenPickerInfo config, ZeroArgFunction action, int orientation) {
        this.first = first;
        this.rowSpan = rowSpan;
        this.mediaController = mediaController;
        this.target = target;
        this.config = config;
        this.action = action;
        this.orientation = orientation;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is unboxed with intValue and the result discarded, so it must be a non-null
        // Integer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // orientation supplies the changed word: orientation | 1 is passed through
        // updateChangedFlags. An orientation of 0 therefore still yields a word with its lowest
        // bit set.
        HomeScreenPickerKt.populateHomeScreen(this.first, this.rowSpan, this.mediaController, this.target, this.config, this.action, composer, ComposerKt.updateChangedFlags(this.orientation | 1));
        return Unit.INSTANCE;
    }
}
