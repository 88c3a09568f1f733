/*
 * Passes the scope and a new BannerBottomSheetHideJob for the sheet state to BuildersKt.c. Through
 * l0 it then hands the resulting job a QueryUpdateHandler, which gets the same scope plus both
 * callbacks. Unlike LaunchAction, it also carries a one-argument callback, and it returns Unit at
 * once.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import q0.l3_2;

public final class LaunchWithListenerAction implements Function0 {
    public final CoroutineScope scope;
    public final l3_2 sheetState;
    public final Function0 zeroArgFunction;
    public final Function1 oneArgFunction;

    public LaunchWithListenerAction(CoroutineScope scope, l3_2 sheetState, Function0 zeroArgFunction, Function1 oneArgFunction) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.zeroArgFunction = zeroArgFunction;
        this.oneArgFunction = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        Job job = BuildersKt.c(this.scope, null, null, new BannerBottomSheetHideJob(this.sheetState, null), 3);
        ((JobSupport) job).l0(new QueryUpdateHandler(this.scope, this.zeroArgFunction, this.oneArgFunction));
        return Unit.INSTANCE;
    }
}
