/*
 * Holds one source object and a kind code; the one-argument invoke does a different job for each
 * kind. The jobs are: find an item index by key, write a boolean into a state, forward a selection
 * event to a filter callback, call h on a placement object with the source, wrap a layout scope,
 * shut down a recomposer's runner job, or query a provider with a copied load state. The source
 * must have the type the chosen kind casts it to, or invoke fails with a ClassCastException.
 */
package compose.lazy;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import animation.ActionCallback;
import core.Unit;
import dragdrop.DragDropKt;
import app.functions.OneArgFunction;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import loading.ComposeInfo;
import loading.Flags;
import loading.Provider;
import node.CompositionLocals;
import runtime.MutableBooleanState;
import runtime.ProvidableCompositionLocal;
import runtime.Recomposer;
import scope.LayoutScope;
import scope.LayoutWrapper;
import selection.SelectionEvent;
import app.textmenu.TextContextMenuFilterNode;

public final class MultiCaseLambda implements OneArgFunction {
    public final int kind;
    public final Object source;

    public MultiCaseLambda(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The found index is boxed; -1 means no item matched.
                return Integer.valueOf(findIndexByKey(obj));
            case 1:
                Boolean bool = (Boolean) obj;
                // Unboxing here throws a NullPointerException on a null argument before the state
                // is written.
                bool.booleanValue();
                ProvidableCompositionLocal compositionLocal = DragDropKt.compositionLocal;
                ((MutableBooleanState) ((MutableBooleanState) this.source)).setValue(bool);
                return Unit.INSTANCE;
            case 2:
                SelectionEvent it = (SelectionEvent) obj;
                TextContextMenuFilterNode textContextMenuFilterNode = (TextContextMenuFilterNode) this.source;
                // The callback receives the event together with the value of a composition local
                // read at this node when the event is handled.
                textContextMenuFilterNode.filteredSelectionCallback.invoke(it, CompositionLocals.consume(textContextMenuFilterNode, AndroidCompositionLocals_androidKt.b_4));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.ui.layout.y_2.a_2 withAnimation = (androidx.compose.ui.layout.y_2.a_2) obj;
                androidx.compose.ui.layout.y_2 child = (androidx.compose.ui.layout.y_2) this.source;
                // The source child and two zero ints are passed to the static h on the incoming
                // a_2.
                androidx.compose.ui.layout.y_2.a_2.h(withAnimation, child, 0, 0);
                return Unit.INSTANCE;
            case 4:
                return new LayoutWrapper((LayoutScope) obj, (OneArgFunction) this.source);
            case 5: {
                final Recomposer recomposer = (Recomposer) this.source;
                final Throwable th = (Throwable) obj;
                String str = "Recomposer effect job completed";
                // The incoming cause is wrapped in a CancellationException. This lets it serve
                // both as the cancellation reason for the runner job and as the stored closeCause.
                final CancellationException createCancellationException = ExceptionsKt.CancellationException(str, th);
                // All state changes happen while holding stateLock, so they cannot interleave with
                // other code synchronized on the same lock.
                synchronized (recomposer.stateLock) {
                    final Job job = recomposer.runnerJob;
                    // If a runner job exists, the state moves to ShuttingDown and the job is
                    // cancelled with the wrapped cause. effectJob is then cleared, and a
                    // completion handler built from the recomposer and the original cause is
                    // attached. With no runner job, the recomposer goes straight to ShutDown and
                    // keeps the wrapped cause as closeCause.
                    if (job != null) {
                        recomposer.state.setValue(Recomposer.State.ShuttingDown);
                        job.cancel(createCancellationException);
                        recomposer.effectJob = null;
                        job.invokeOnCompletion(new ActionCallback(5, recomposer, th));
                    } else {
                        recomposer.closeCause = createCancellationException;
                        recomposer.state.setValue(Recomposer.State.ShutDown);
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeInfo loadState = (ComposeInfo) obj;
                Provider provider = (Provider) this.source;
                Flags flags = loadState.localState;
                // The copy keeps localState, params, scope and loader but passes null as the first
                // constructor argument. The provider's result for that copy is unwrapped with
                // getValue.
                ComposeInfo copyWrapper = new ComposeInfo(null, flags, loadState.params, loadState.scope, loadState.loader);
                return provider.provide(copyWrapper).getValue();
            }
        }
    }

    // Index of the first item whose key equals the given key, or -1 when there is none.
    private final int findIndexByKey(Object key) {
        Object index;
        // The item provider is fetched from the scope's items function on each call, so the scan
        // uses the current item count.
        LazyItemFactory itemProvider = (LazyItemFactory) ((LazyScope) this.source).items.invoke();
        int itemCount = itemProvider.getItemCount();
        int index2 = 0;
        while (true) {
            if (index2 >= itemCount) {
                index2 = -1;
                break;
            }
            index = itemProvider.getDefaultKey(index2);
            // This is a linear scan from index 0, and the first match wins. For example, with keys
            // [a, b, a], key a gives 0 and key c gives -1. The stored default key is the receiver
            // of equals, so a null argument never matches.
            if (index.equals(key)) {
                break;
            } else {
                index2++;
            }
        }
        return index2;
    }
}
