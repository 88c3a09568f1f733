package app.drawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import androidx.compose.material3.SheetState;

/**
 * Starts the bottom-sheet effect and attaches a handler built from zeroArgFunction to the returned
 * job.
 */
public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 zeroArgFunction;

    public LaunchAction(CoroutineScope scope, Function0 zeroArgFunction, SheetState sheetState) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.zeroArgFunction = zeroArgFunction;
    }

    @Override
    public final Object invoke() {
        // The job is launched with the scope's own context and default start.
        Job job = BuildersKt.launch$default(this.scope, null, null, new BottomSheetBannerEffect(this.sheetState, null), 3, null);
        ((JobSupport) job).invokeOnCompletion(new C.F0_2(this.zeroArgFunction, 3));
        return Unit.INSTANCE;
    }
}
