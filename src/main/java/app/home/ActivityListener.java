/*
 * Runs injection once the host activity's context is available, with kind choosing the path. Kind
 * 0 hands off to BaseHomeActivity.inject; any other kind treats the host as a BaseActivity and a
 * HomeScreenSearchActivity. The host's class must match the kind, because the casts throw
 * ClassCastException otherwise.
 */
package app.home;

import app.search.BaseActivity;
import app.search.SearchActivityInjector;
import com.pelnevan.sms.homescreensearch.presentation.HomeScreenSearchActivity;

public final class ActivityListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int kind;
    public final androidx.activity.ComponentActivity host;

    public ActivityListener(androidx.activity.ComponentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (kind) {
            case 0:
                ((BaseHomeActivity) host).inject();
                return;
            default:
                {
                    BaseActivity baseActivity = (BaseActivity) host;
                    // The flag is set before the component is fetched, so later context callbacks
                    // skip this block; the component is only cast and null-checked through
                    // getClass().
                    if (!baseActivity.injected) {
                        baseActivity.injected = true;
                        SearchActivityInjector injector = (SearchActivityInjector) baseActivity.generatedComponent();
                        HomeScreenSearchActivity activity = (HomeScreenSearchActivity) baseActivity;
                        injector.getClass();
                    }
                    return;
                }
        }
    }
}
