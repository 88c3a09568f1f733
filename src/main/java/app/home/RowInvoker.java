/*
 * Function2 that calls HomeActivity.homeScaffold again with the stored action, HomeRightSwipeInfo
 * and first/last ints, using the Composer passed as its first argument.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.home2.HomeRightSwipeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowInvoker implements Function2 {
    public final HomeActivity owner;
    public final Function2 action;
    public final HomeRightSwipeInfo scope;
    public final int first;
    public final int last;

    /**
     * The changed parameter is not stored; invoke always passes A0.d_2.C(1) instead.
     */
    public RowInvoker(HomeActivity owner, Function2 action, HomeRightSwipeInfo scope,
            int first, int last, int changed) {
        this.owner = owner;
        this.action = action;
        this.scope = scope;
        this.first = first;
        this.last = last;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
        int newChanged = A0.d_2.C(1);
        HomeRightSwipeInfo scope = this.scope;
        int first = this.first;
        int last = this.last;
        owner.homeScaffold(action, scope, first, last, composer, newChanged);
        return Unit.INSTANCE;
    }
}
