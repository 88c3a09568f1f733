/*
 * Replays renderGridItems with the activity, list, column count, pager, visible range and grid
 * info whenever invoked with a Composer, returning Unit. The call goes to the stored gridContent
 * instance rather than to a static function, so the same AppGridContent2 object is used on every
 * invocation.
 */
package app.home3;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;

import app.functions.TwoArgFunction;

import app.home2.GridInfo;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposeStateInvoker implements TwoArgFunction {
    public final Activity activity;
    public final PagerState callbackHolder;
    public final int colCount;
    public final List config;
    public final int firstVisiblePosition;
    public final GridInfo items;
    public final int lastVisiblePosition;
    public final AppGridContent2 gridContent;

    public ComposeStateInvoker(AppGridContent2 gridContent, Activity activity, List config, int colCount, PagerState callbackHolder, int firstVisiblePosition, int lastVisiblePosition, GridInfo items, int flags) {
        this.gridContent = gridContent;
        this.activity = activity;
        this.config = config;
        this.colCount = colCount;
        this.callbackHolder = callbackHolder;
        this.firstVisiblePosition = firstVisiblePosition;
        this.lastVisiblePosition = lastVisiblePosition;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Integer type of changedArg is checked.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed word comes from a fixed constant rather than from any field, so it is the
        // same on every invocation. firstVisiblePosition and lastVisiblePosition are forwarded as
        // stored, with no ordering between them enforced here.
        this.gridContent.renderGridItems(this.activity, this.config, this.colCount, this.callbackHolder, this.firstVisiblePosition, this.lastVisiblePosition, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
        return Unit.INSTANCE;
    }
}
