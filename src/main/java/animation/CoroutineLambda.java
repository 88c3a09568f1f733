/*
 * Runs one of two zero-argument actions, and the constructor used fixes which. The first
 * constructor sets kind 0: on invoke it restarts an infinite transition's animated value when its
 * bounds have changed. The second sets kind 1: it hands an app-info long-press action to
 * BuildersKt.c on a coroutine scope. The four generic fields hold different types depending on the
 * kind.
 */
package animation;

import app.apps.HomeItem;
import app.functions.ZeroArgFunction;
import app.longpress.AppInfoLongPressAction;
import app.longpress.AppLongPressViewModel;
import core.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLambda implements ZeroArgFunction {
    public final int kind;
    public final Object scope;
    public final Object holder;
    public final Object block;

    public final Object sink;

    /**
     * For kind 0, scope holds the new initial value, block holds the animated value, holder holds
     * the new target value and sink holds the animation spec.
     */
    public CoroutineLambda(Number initialValue, InfiniteTransition.AnimatedValue animatedValue,
                           Number targetValue,
                           CustomNotifBadgeDao animationSpec) {
        this.kind = 0;
        this.scope = initialValue;
        this.block = animatedValue;
        this.holder = targetValue;
        this.sink = animationSpec;
    }

    public CoroutineLambda(CoroutineScope scope, HomeItem holder, ZeroArgFunction block, AppLongPressViewModel sink) {
        this.kind = 1;
        this.scope = scope;
        this.holder = holder;
        this.block = block;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                InfiniteTransition.AnimatedValue animatedValue = (InfiniteTransition.AnimatedValue) this.block;
                Number newInitialValue = (Number) this.scope;
                Number newTargetValue = (Number) this.holder;
                // Work happens only when either bound differs under equals. For example, going
                // from 0→1 to 0→2 rebuilds the animation, while repeating 0→1 leaves it running
                // untouched.
                if (!newInitialValue.equals(animatedValue.initialValue) || !newTargetValue.equals(animatedValue.targetValue)) {
                    animatedValue.initialValue = newInitialValue;
                    animatedValue.targetValue = newTargetValue;
                    CustomNotifBadgeDao animationSpec = (CustomNotifBadgeDao) this.sink;
                    // The new animation is built from the spec, the value's converter and both new
                    // bounds, and it replaces the previous one.
                    animatedValue.animation = new TargetAnimation<>(animationSpec, animatedValue.converter, newInitialValue, newTargetValue, null);
                    // The owner's isSeeking state is set, and the value is marked unfinished and
                    // in need of reset, alongside the new animation.
                    animatedValue.owner.isSeeking.setValue(Boolean.TRUE);
                    animatedValue.isAnimationFinished = false;
                    animatedValue.needsReset = true;
                }
                return Unit.INSTANCE;
            default:
                // Kind 1 wraps the home item, callback and view model into an
                // AppInfoLongPressAction and passes it to BuildersKt.c on the scope.
                BuildersKt.c((CoroutineScope) this.scope, null, null,
                        new AppInfoLongPressAction((HomeItem) this.holder, (ZeroArgFunction) this.block, (AppLongPressViewModel) this.sink, null), 3);
                return Unit.INSTANCE;
        }
    }
}
