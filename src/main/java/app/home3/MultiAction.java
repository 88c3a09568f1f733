/*
 * The three Object fields change meaning with variant. For variant 0 they are a coroutine scope, a
 * view model and a selected set; for any other value they are a clicked app name, a one-argument
 * callback and a state to store that name in. Both branches return Unit.
 */
package app.home3;

import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import base.Unit;

import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;

import dorrinex.HomeScreenPickerState;
import dorrinex.HomeScreenSelection;

import runtime.MutableBooleanState;

// Variant 0 starts calibration while the recommended screen is selected; otherwise stores the clicked app and forwards it.
public final class MultiAction implements ZeroArgFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    public MultiAction(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Nothing happens unless the shared selection state equals RECOMMENDED_SCREEN at
                // the moment of the call.
                if (HomeScreenPickerState.selectionState.getValue() == HomeScreenSelection.RECOMMENDED_SCREEN) {
                    Set selected = (Set) this.third;
                    HomeScreenViewModel homeScreenViewModel = (HomeScreenViewModel) this.second;
                    HomeScreenPickerKt.CalibrateCoroutine calibrateCoroutine = new HomeScreenPickerKt.CalibrateCoroutine(homeScreenViewModel, selected, null);
                    // The coroutine receives the view model and the selected set, and is handed to
                    // BuildersKt.c with the scope held in first.
                    BuildersKt.c((CoroutineScope) this.first, null, null, calibrateCoroutine, 3);
                }
                return Unit.INSTANCE;
            default:
                MutableBooleanState clickedState = (MutableBooleanState) this.third;
                String clickedApp = (String) this.first;
                // The state is set before the callback runs, so code that reads clickedState
                // during the callback already gets the new app.
                clickedState.setValue(clickedApp);
                ((OneArgFunction) this.second).invoke(clickedApp);
                return Unit.INSTANCE;
        }
    }
}
