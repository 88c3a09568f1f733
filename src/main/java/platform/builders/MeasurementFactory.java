/*
 * Static helpers for Android ad services: one creates an empty CustomAudience builder, and another
 * registers an attribution source URI, sending the outcome to the callback on the given executor.
 */
package platform.builders;

import android.adservices.customaudience.CustomAudience;
import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

/** @noinspection unchecked, rawtypes */
public final class MeasurementFactory {

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static void registerSource(MeasurementManager measurementManager, Uri eventUri,
                                      Executor executor, OutcomeReceiver callback) {
        // The null input event registers the source without any accompanying click or view event.
        measurementManager.registerSource(eventUri, null, executor, callback);
    }

    public static void noOp() {}
}
