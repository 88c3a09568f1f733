/*
 * Bundles several single-method interface implementations in one class and picks behaviour by the
 * int mode given at construction. Mode affects apply and d: in apply, mode 0 turns cursor rows
 * into EventInternal objects, and d sets flags held elsewhere. convert, release, execute and get
 * ignore mode, and the static helpers do int arithmetic, string joining and a memory-state lookup.
 */
package transport.store;

import android.app.ActivityManager;
import android.database.Cursor;
import android.util.Base64;

import converter.Converter;
import converter.Converters;
import converter.Input;
import converter.Output;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.Function;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.List;

import crashshield.CrashShield;
import com.facebook.internal.k_2;
import trigger.TriggerClient;
import privacysandbox.PrivacySandboxRegistrar;
import config.ConfigListener;
import priority.PriorityMapping;
import transportapi.Priority;
import runtime.EventInternal;

public final class MultiModeAdapter
        implements SQLiteEventStore.DatabaseFunction,
        Converter,
        DrmSessionManager.DrmSessionReference,
        k_2.a_2,
        Executable,
        Function,
        LazyValue,
        ConfigListener {


    public final int mode;

    public MultiModeAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Int arithmetic that wraps silently on overflow; the inputs 1, 2, 3, 4, 5 give ((1 + 2) * 3 +
     * 4) * 5 = 65.
     */
    public static int combine(int part1, int part2, int part3, int part4, int part5) {
        return ((part1 + part2) * part3 + part4) * part5;
    }

    public static ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo() {
        // Fills a fresh RunningAppProcessInfo with the calling process's state through
        // getMyMemoryState and returns it.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo;
    }

    public static String concatenate(String string, String string2, String string3, String string4, String string5) {
        // Seeding the builder with the first string means a null first argument throws
        // NullPointerException, while a null later argument is appended as the text null.
        StringBuilder sb = new StringBuilder(string);
        sb.append(string2);
        sb.append(string3);
        sb.append(string4);
        sb.append(string5);
        return sb.toString();
    }

    @Override
    public Object apply(Object input) {
        switch (mode) {
            case 0:
                // Reads every remaining row, taking column 1 as the backend name, column 2 as the
                // priority value and column 3 as Base64 extras. A null backend name aborts the
                // whole load with NullPointerException.
                List events = new ArrayList<>();
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {

                    if (Priority.DEFAULT == null) {
                        throw new NullPointerException("Null priority");
                    }
                    String backendName = cursor.getString(1);

                    String backend;
                    if (backendName != null) {
                        backend = backendName;
                        Priority priority = PriorityMapping.fromValue(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Null extras become a null byte array rather than an empty one. Non-null
                        // text is Base64-decoded with flag 0, the default alphabet with padding.
                        if (extras != null) {
                            events.add(new EventInternal(backend, Base64.decode(extras, 0), priority));
                        } else {
                            events.add(new EventInternal(backend, (byte[]) null, priority));
                        }
                    } else {
                        throw new NullPointerException("Null backendName");
                    }

                }

                return events;

            case 9:
                // Mode 9 returns the input's toString; a null input throws NullPointerException.
                String output = input.toString();
                return output;

            default:
                // Every mode other than 0 and 9 expects a TrackGroup and wraps it through
                // TrackGroupArray.a.
                TrackGroupArray output2 = TrackGroupArray.a((TrackGroup) input);
                return output2;
        }
    }

    @Override
    public Output convert(Input input) {
        // Converts with the identity default converter, whatever the mode.
        return Converters.convert(input, Converter.Defaults.Identity.INSTANCE);
    }

    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.a();
    }

    @Override
    public void d(boolean enabled) {
        // When enabled is true, mode 1 sets a single flag. Every other mode sets
        // PrivacySandboxRegistrar's enabled flag, client and trigger address, as long as
        // CrashShield has not disabled the registrar. A false argument does nothing in any mode.
        switch (mode) {
            case 1:
                if (enabled) {
                    com.facebook.e_2.p = true;
                }
                break;
            default:
                if (enabled) {
                    PrivacySandboxRegistrar privacySandboxRegistrar = PrivacySandboxRegistrar.INSTANCE;
                    if (!CrashShield.isDisabled(PrivacySandboxRegistrar.class)) {

                        // The three registrar fields are assigned in order, so if building the
                        // TriggerClient throws, enabled is already true while client and
                        // triggerUrl keep their earlier values; the throwable goes to CrashShield.
                        try {
                            PrivacySandboxRegistrar.enabled = true;
                            PrivacySandboxRegistrar.client = new TriggerClient(com.facebook.e_2.a());
                            PrivacySandboxRegistrar.triggerUrl = "https://www." + com.facebook.e_2.s + "/privacy_sandbox/mobile/register/trigger";
                        } catch (Throwable throwable) {
                            CrashShield.handleThrowable(throwable, PrivacySandboxRegistrar.class);
                        }

                    }
                }
        }
    }

    /**
     * Marks the given callback as shown; the argument must be an AdProcessCallback.
     */
    @Override
    public void execute(Object t) {
        ((AdProcessCallback) t).processShown();
    }

    @Override
    public Object get() {
        AdaptiveRenderingParams params = AdaptiveRenderingParams.e();
        return params;
    }
}
