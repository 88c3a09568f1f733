/*
 * Composable callback with two behaviors chosen by kind. For 0, the captured AppIconRenderer draws
 * an icon from the drawable, app and shape. For any other kind, PagerScreenKt.PagerPages renders
 * the activity's pages with two pager states and the swipe info.
 */
package app.longpress;

import android.graphics.drawable.Drawable;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.apps.InstalledApp;
import app.home2.HomeRightSwipeInfo;
import app.home3.PagerScreenKt;
import app.functions.TwoArgFunction;
import app.ui.badge.ShapeInfo;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class SwitchLambda implements TwoArgFunction {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The Object fields must match kind. For 0 they are AppIconRenderer, Drawable, InstalledApp
     * and ShapeInfo; otherwise ComponentActivity, PagerState, PagerState and HomeRightSwipeInfo. A
     * mismatch throws ClassCastException when invoke runs.
     */
    public SwitchLambda(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int i = (Integer) o1;
                    // The branches feed different fixed values to updateChangedFlags, 3073 here
                    // and 1 below. The constructor's flags argument is used by neither.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                    InstalledApp info = (InstalledApp) third;
                    ShapeInfo shape = (ShapeInfo) fourth;
                    ((AppIconRenderer) first).drawOnePlusIcon((Drawable) second, info, shape, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int i = (Integer) o1;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    HomeRightSwipeInfo info = (HomeRightSwipeInfo) fourth;
                    // second and third are passed in that order as the two PagerState arguments,
                    // so swapping them at construction compiles but exchanges their roles.
                    PagerScreenKt.PagerPages((ComponentActivity) first, (PagerState) second, (PagerState) third, info, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
