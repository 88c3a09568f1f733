/*
 * On invocation, passes the stored scope and a new BottomSheetBannerEffect for the sheet state to
 * BuildersKt.c. It then hands the returned job a C.F0_2 wrapping the zero-argument callback
 * through l0, and returns Unit without waiting for the job.
 */
package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import q0.l3_2;

public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final l3_2 sheetState;
    public final Function0 zeroArgFunction;

    public LaunchAction(CoroutineScope scope, Function0 zeroArgFunction, l3_2 sheetState) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.zeroArgFunction = zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        Job job = BuildersKt.c(this.scope, null, null, new BottomSheetBannerEffect(this.sheetState, null), 3);
        ((JobSupport) job).l0(new C.F0_2(this.zeroArgFunction, 3));
        return Unit.INSTANCE;
    }
}
