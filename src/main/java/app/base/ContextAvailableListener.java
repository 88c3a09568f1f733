/*
 * Runs a one-time setup step for an InjectedActivity when the activity's context first becomes
 * available. InjectedActivity registers it from its own constructor.
 */
package app.base;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelnevan.sms.settings.AppSettingsActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public ContextAvailableListener(InjectedActivity activity) {
        this.activity = activity;
    }

    // Runs the injection once, the first time a context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        InjectedActivity injectedActivity = this.activity;
        // The activity's injected flag is set before the component is fetched, so any later
        // callback on the same activity does nothing.
        if (!injectedActivity.injected) {
            injectedActivity.injected = true;
            // These casts throw ClassCastException unless the component is an AdEventParams and
            // the activity is an AppSettingsActivity. The getClass() call then throws
            // NullPointerException if the component is null.
            AdEventParams params = (AdEventParams) injectedActivity.generatedComponent();
            AppSettingsActivity activity = (AppSettingsActivity) injectedActivity;
            params.getClass();
        }
    }
}
