/*
 * Carries one target object and a numeric selector so that a single no-argument function type can
 * stand for several unrelated actions. invoke casts target to the type the selected branch
 * expects, then either performs a side effect and returns Unit, or returns a value it has read.
 * Because the cast happens only at call time, pairing a kind with a target of another type fails
 * with a ClassCastException on invoke, not at construction. Kinds 0 through 8 have their own
 * branches, and every other value falls through to the widget-initialization branch.
 */
package app.ui;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import androidx.compose.ui.node.DrawModifierNode;

import androidx.compose.animation.core.Animatable;
import app.modifiers.ItemModifierNode.CallbackLambda;
import app.editing.ViewModelHolder;
import app.functions.ZeroArgFunction;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.modifiers.ItemModifierNode;
import androidx.navigation.NavController;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.gestures.DragGestureNode;

import androidx.compose.foundation.gestures.DragEvent;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.home.HomeMainViewModel;
import app.home.HomeScreen;
import app.widgets.AppkitWidgetHandler;

/**
 * Zero-argument action that dispatches on {@code kind} to one of several targets.
 */
public final class ActionDispatcher implements ZeroArgFunction {

    /**
     * Selects the branch in invoke, so it must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                DragGestureNode entry = (DragGestureNode) target;
                // DragGestureNode.sendDragCancelled: the cancel event goes to the node's channel.
                entry.onDragEvent(DragEvent.DragCancelled.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                HomeMainViewModel viewModel = (HomeMainViewModel) target;
                // Reads the home-screen-enabled flag from the view model's state and returns it as
                // the boxed Boolean.
                Boolean value = viewModel.getHomeScreenEnabled().getValue();
                // Unboxing makes a null value throw before returning.
                value.booleanValue();
                return value;
            }
            case 2: {
                HomeScreen owner = (HomeScreen) target;
                HomeScreen.navigateHome(owner, false);
                return Unit.INSTANCE;
            }
            case 3: {
                LazyLayoutItemAnimator animator = (LazyLayoutItemAnimator) target;
                DrawModifierNode scope;
                // displayingNode is private to the animator, so it is read through reflection.
                try {
                    java.lang.reflect.Field field = LazyLayoutItemAnimator.class.getDeclaredField("displayingNode");
                    field.setAccessible(true);
                    scope = (DrawModifierNode) field.get(animator);
                } catch (ReflectiveOperationException e) {
                    // A missing field or denied access is rethrown wrapped in
                    // IllegalStateException, because invoke declares no checked exceptions.
                    throw new IllegalStateException(e);
                }
                // Skips the invalidation when displayingNode is null.
                if (scope != null) {
                    DrawModifierNodeKt.invalidateDraw(scope);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                PagerState pager = (PagerState) target;
                // Returns the pager's current page index, boxed as an Integer.
                return pager.getCurrentPage();
            }
            case 5: {
                ItemModifierNode modifierNode = (ItemModifierNode) target;
                // Takes the callback from the node's state and the index from the node's item,
                // then asks the selection of the callback's holder, cast to ViewModelHolder, to
                // select that index. Unlike the side-effect branches, this one returns
                // Boolean.TRUE instead of Unit.
                CallbackLambda callback = modifierNode.state.callback;
                int index = modifierNode.item.index;
                callback.getClass();
                ((ViewModelHolder) callback.holder).selection.select(index);
                Unit unit = Unit.INSTANCE;
                return Boolean.TRUE;
            }
            case 6: {
                Animatable calculator = (Animatable) target;
                // The animatable's current Offset, boxed.
                return calculator.getValue();
            }
            case 7: {
                NavController navigator = (NavController) target;
                // The route string must match a destination on the controller's graph;
                // NavController rejects routes that match none.
                navigator.navigate("LAUNCHER_SETTINGS");
                return Unit.INSTANCE;
            }
            case 8: {
                MutableState state = (MutableState) target;
                // Returns whatever the state currently holds, without casting it.
                return state.getValue();
            }
            default: {
                // This branch works only through the singleton AppkitWidgetHandler.INSTANCE. It
                // first marks the handler initialized, then publishes to the initialized flow the
                // result of isSetup$sms called with "initialize". Collectors of the flow therefore
                // see that result, not a fixed true.
                AppkitWidgetHandler handler = (AppkitWidgetHandler) target;
                AppkitWidgetHandler.INSTANCE.setInitialized(true);
                MutableStateFlow<Boolean> state = AppkitWidgetHandler.INSTANCE.getInitializedFlow();
                Boolean value = AppkitWidgetHandler.INSTANCE.isSetup$sms("initialize");
                state.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }

}
