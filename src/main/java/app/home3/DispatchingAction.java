/*
 * Packs several unrelated zero-argument actions into one class. invoke casts target to the type
 * the variant expects, then either performs a side effect or returns a value. Variants 1, 2, 3, 4
 * and 7 return the computed value; the others return Unit after their effect. A target of the
 * wrong type for its variant makes the cast throw ClassCastException.
 */
package app.home3;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.serialization.SerializersCacheKt;

import base.Unit;

import callbacks.Callback;

import data.HomeScreenDao;
import data.PendingTask;
import data.UpdateModes;

import effects.Effects;

import events.Event;

import app.functions.ZeroArgFunction;

import dorrinex.FinishCalibrationContinuation;
import dorrinex.HomeScreenPickerViewModel;

import app.performance.PerformanceSettings;

import providers.ValueProviders;

import runtime.ProvidableLocal;
import runtime.SnapshotState;

import sources.ValueSource;

import work.AppSourceHomescreenWork;

// Runs the action selected by variant on the target object.
public final class DispatchingAction implements ZeroArgFunction {
    public final int variant;
    public final Object target;

    public DispatchingAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeScreenPickerViewModel homeScreenPickerViewModel = (HomeScreenPickerViewModel) this.target;
                CoroutineScope scope = ViewModelKt.getViewModelScope(homeScreenPickerViewModel);
                DefaultScheduler defaultScheduler = Dispatchers.a;
                // Variant 0 passes a new FinishCalibrationContinuation for the view model to
                // BuildersKt.c, together with the view model's scope and DefaultIoScheduler.c. It
                // then breaks out and returns Unit.
                BuildersKt.c(scope, DefaultIoScheduler.c, null, new FinishCalibrationContinuation(homeScreenPickerViewModel, null), 2);
                break;
            case 1:
                return ValueProviders.provide((ValueSource.Key) this.target);
            case 2:
                ProvidableLocal localTier = PerformanceSettings.localTier;
                // Variant 2 reads the tier held in a SnapshotState and compares it with MEDIUM
                // through isTierAbove, returning that result.
                return PerformanceSettings.isTierAbove((PerformanceSettings.PerformanceTier) ((SnapshotState) this.target).getValue(), PerformanceSettings.PerformanceTier.MEDIUM);
            case 3:
                // Variant 3 returns the id of the work's workSpec.
                return ((AppSourceHomescreenWork) this.target).workSpec.id;
            case 4:
                // Variant 4 returns whatever the controller's update yields for
                // UpdateModes.DEFAULT.
                return ((HomeScreenDao) this.target).getController().update(UpdateModes.DEFAULT);
            case 5:
                ((PendingTask) this.target).run();
                break;
            case 6:
                ((Callback) this.target).invoke();
                break;
            case 7:
                return SerializersCacheKt.f((List) this.target);
            case 8:
                ((ZeroArgFunction) this.target).invoke();
                break;
            // Any variant outside 0 to 8 dispatches target as an Event. An unlisted variant with a
            // non-Event target therefore throws on the cast.
            default:
                Effects.dispatch((Event) this.target);
                break;
        }
        return Unit.INSTANCE;
    }
}
