/*
 * Runs one of two one-argument callbacks, chosen by `kind`. Kind 0 hands a SeekJob for the stored
 * SeekController to BuildersKt.c on the stored scope and returns a new SeekDone. Any other kind
 * takes a Throwable and removes the stored runnable from the HandlerContext.
 */
package animation;

import app.functions.OneArgFunction;
import core.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1;
import runtime.ComposeScope;

public final class ContextLambda implements OneArgFunction {
    public final int kind;
    public final Object scope;
    public final Object block;

    public ContextLambda(int kind, Object scope, Object block) {
        this.kind = kind;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                ComposeScope holder = (ComposeScope) arg;
                CoroutineScope scope = (CoroutineScope) this.scope;
                SeekController controller = (SeekController) this.block;
                // The UNDISPATCHED start option is passed; in kotlinx.coroutines this is the mode
                // that runs a block in the calling thread until it first suspends.
                BuildersKt.c(scope, null, CoroutineStart.UNDISPATCHED, new SeekController.SeekJob(controller, null), 1);
                return new SeekController.SeekDone();
            }
            default: {
                // The Throwable is not inspected, so the runnable is removed the same way for any
                // cause, including null.
                Throwable cause = (Throwable) arg;
                HandlerContext handlerContext = (HandlerContext) scope;
                handlerContext.c.removeCallbacks((HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1) this.block);
                return Unit.INSTANCE;
            }
        }
    }
}
