/*
 * Three unrelated zero-argument actions chosen by kind, each reading its two captured objects
 * through its own casts.
 */
package app.drawer;

import app.home.HomeScreenState;
import app.prefs.HomeScreenCalibratedPreferenceListener;
import app.prefs.TinyDbStorage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MixedLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MixedLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int currentPage = ((P.c) this.first).k();
                Integer integer = ((HomeScreenState) this.second).getIndexState();
                // Yields true only when the index state is non-null and equals currentPage from
                // k(); a null index gives false, not an exception.
                return integer != null && currentPage == integer.intValue();
            case 1:
                // Scales field b of e() by 1.2; for example, 10.0 becomes 12.0.
                return Float.valueOf(((K.a_2) this.first).e().b * 1.2f);
            default:
                TinyDbStorage storage = (TinyDbStorage) this.first;
                HomeScreenCalibratedPreferenceListener listener = (HomeScreenCalibratedPreferenceListener) this.second;
                // Detaches the listener from the storage's SharedPreferences so it stops receiving
                // change callbacks.
                storage.prefs.unregisterOnSharedPreferenceChangeListener(listener);
                return Unit.INSTANCE;
        }
    }
}
