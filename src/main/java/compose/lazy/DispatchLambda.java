/*
 * Dispatches one of four two-argument calls, picked by the kind fixed at construction. Kind 0
 * builds a LazyMeasureScope and runs a measure function with unpacked constraints. Kind 1 composes
 * a drag-and-drop provider, kind 2 renders an icon, and any other kind shows a search view. In
 * every case the arguments, receiver and callback are cast to the types that branch expects. A
 * kind paired with objects of other types fails with a ClassCastException when invoked.
 */
package compose.lazy;

import android.graphics.drawable.Icon;
import app.ads.ComposerKt;
import core.Unit;
import dragdrop.DragDropKt;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import geometry.Constraints;
import icons.IconRenderer;
import measure.MeasureScope;
import pager.PagerSnackbarHost;
import runtime.Composer;
import search.SearchViewModel2;

public final class DispatchLambda implements TwoArgFunction {
    public final int kind;
    public final Object receiver;
    public final Object callback;

    /**
     * This form always selects kind 0, so receiver is a LazyItemStore and callback a
     * LazyMeasureFunction, as case 0 casts them.
     */
    public DispatchLambda(LazyItemStore receiver, LazyMeasureFunction callback) {
        kind = 0;
        this.receiver = receiver;
        this.callback = callback;
    }


    /**
     * Kind picks the branch in invoke. Callers must pass a receiver and callback of the types that
     * branch casts to; the arity argument is not kept.
     */
    public DispatchLambda(Object receiver, int arity, int kind, Object callback) {
        this.kind = kind;
        this.receiver = receiver;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object that, Object one) {
        switch (this.kind) {
            case 0: {
                MeasureScope measureScope = (MeasureScope) that;
                Constraints constraintsConstructor = (Constraints) one;
                LazyMeasureFunction measureFunction = (LazyMeasureFunction) callback;
                // The Constraints wrapper is unpacked to its long value for the measure call. The
                // LazyMeasureScope combines the item store with the incoming MeasureScope, so the
                // measure function sees both.
                long constraints = constraintsConstructor.packedValue;
                LazyMeasureScope measureScopeImpl = new LazyMeasureScope((LazyItemStore) receiver, measureScope);
                return measureFunction.measure(measureScopeImpl, constraints);
            }
            case 1: {
                Composer p0 = (Composer) that;
                // The composable branches ignore the second argument and pass changed flags
                // derived from a fixed constant chosen per branch.
                int $changed2 = ComposerKt.updateChangedFlags(55);
                DragDropKt.DragDropProvider((androidx.compose.ui.e_2) receiver, (PagerSnackbarHost) callback, p0, $changed2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer p01 = (Composer) that;
                int $changed$iv = ComposerKt.updateChangedFlags(49);
                ((IconRenderer) receiver).render((Icon) callback, p01, $changed$iv);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 and 2 lands here.
            default: {
                Composer p02 = (Composer) that;
                int $changed$iv2 = ComposerKt.updateChangedFlags(7);
                ((SearchViewModel2) receiver).show((ZeroArgFunction) callback, p02, $changed$iv2);
                return Unit.INSTANCE;
            }
        }
    }
}
