/*
 * Replays PagerScreen with the stored activity, two pager states and swipe info whenever invoked
 * with a Composer, returning Unit. The two pager fields are passed in the same order they were
 * given to the constructor.
 */
package app.home3;

import kotlin.Unit;

import app.functions.TwoArgFunction;

import app.home2.HomeRightSwipeInfo;

import androidx.activity.ComponentActivity;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposePairInvoker implements TwoArgFunction {
    public final ComponentActivity modifier;
    public final PagerState pagerState;
    public final PagerState mediaController;
    public final HomeRightSwipeInfo actionProvider;

    public ComposePairInvoker(ComponentActivity modifier, PagerState pagerState, PagerState mediaController, HomeRightSwipeInfo actionProvider, int flags) {
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.mediaController = mediaController;
        this.actionProvider = actionProvider;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting changedArg to Integer is its only use; null or another type throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed word is derived from the constant 1 alone.
        PagerScreenKt.PagerScreen(this.modifier, this.pagerState, this.mediaController, this.actionProvider, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
