/*
 * Bundles six zero-argument actions selected by kind, with the single target cast to a different
 * type in each branch. They close both long-press visibility states, run a callback, delegate to
 * the target, pick the largest float among a list's entries, normalise a calibration status, and
 * fetch the package manager.
 */
package app.drawer;

import app.calibration.CalibrationState;
import app.longpress.AppLongPressViewModel;
import di.InjectedApplication;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionProvider implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AppLongPressViewModel longPress = (AppLongPressViewModel) this.target;
                longPress.primaryVisibility.setValue(new Pair(Boolean.FALSE, null));
                longPress.secondaryVisibility.setValue(new Pair(Boolean.FALSE, null));
                return Unit.INSTANCE;
            }
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                return ((M.L_2) this.target).c();
            case 3: {
                ArrayList items = ((p1.n_2) this.target).e;
                Object best;
                // An empty list leaves best as null, which leads to a 0.0 result below.
                if (items.isEmpty()) {
                    best = null;
                } else {
                    best = items.get(0);
                    float bestValue = ((p1.p_2) best).a.c();
                    int lastIndex = ac.m_2.z(items);
                    int i = 1;
                    // The scan visits indices 1 through lastIndex inclusive; with a single element
                    // the loop body never runs.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = items.get(i);
                            float candidateValue = ((p1.p_2) candidate).a.c();
                            // Only a strictly larger value replaces the current best, so ties keep
                            // the earliest entry; for values 2, 5, 5, 3 the result is the 5 at
                            // index 1.
                            if (Float.compare(bestValue, candidateValue) < 0) {
                                best = candidate;
                                bestValue = candidateValue;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                p1.p_2 bestItem = (p1.p_2) best;
                return bestItem != null ? bestItem.a.c() : 0.0f;
            }
            case 4: {
                int i2 = ((CalibrationState) this.target).status.value;
                // Negative statuses map to 4 and all others pass through unchanged: -1 gives 4,
                // and 2 gives 2.
                return Integer.valueOf(i2 < 0 ? 4 : i2);
            }
            default:
                return ((InjectedApplication) this.target).getPackageManager();
        }
    }
}
