/*
 * All work sits inside a crash guard keyed on com.facebook.o_2. The task proceeds only if a gate
 * check passes, the loaded app settings have field g set and an advertiser id can be found. Only
 * then does it send a request to the app endpoint asking for a single field. The answer and the
 * constructor's timestamp go into the shared setting object held in com.facebook.o_2.h, which is
 * then handed to com.facebook.o_2.a.m.
 */
package app.dispatch4;

import android.os.Bundle;

import guard.CrashGuard;

import org.json.JSONObject;

/**
 * Asks the server whether auto event setup is enabled for the current advertiser id
 * and stores the answer together with the given time.
 */
public final class AutoEventSetupTask implements Runnable {

    public final long timestamp;

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;

    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        // When the guard has disabled this class, run returns at once and the flag in
        // com.facebook.o_2.d is left as it was.
        if (!CrashGuard.isDisabled(com.facebook.o_2.class)) {
            try {
                if (com.facebook.o_2.g.a()) {
                    com.facebook.internal.m_2 appSettings = com.facebook.internal.o_2.k(com.facebook.e_2.b(), false);
                    // Null settings or a false g skip the request, but the flag below is still
                    // cleared.
                    if (appSettings != null && appSettings.g) {
                        com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(com.facebook.e_2.a());
                        String advertiserId;
                        if (identifiers != null && identifiers.a() != null) {
                            advertiserId = identifiers.a();
                        } else {
                            advertiserId = null;
                        }
                        // Without an advertiser id, no request is sent.
                        if (advertiserId != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("advertiser_id", advertiserId);
                            bundle.putString("fields", "auto_event_setup_enabled");
                            String graphConstant = com.facebook.f_2.j;
                            com.facebook.f_2 request = com.facebook.f_2.c.g(null, "app", null);
                            request.d = bundle;
                            JSONObject response = request.c().b;
                            // A null response body leaves the shared setting unchanged. optBoolean
                            // yields false if the field is missing.
                            if (response != null) {
                                com.facebook.o_2.a_2 setting = com.facebook.o_2.h;
                                setting.c = response.optBoolean("auto_event_setup_enabled", false);
                                setting.d = timestamp;
                                com.facebook.o_2.a.m(setting);
                            }
                        }
                    }
                }
                // Reached on every path through the try block that does not throw, including the
                // early skips, so the flag is cleared whenever the task ends normally.
                com.facebook.o_2.d.set(false);
                return;
            } catch (Throwable e) {
                // Throwable is caught, so errors as well as exceptions go to the crash guard, and
                // the flag reset above is skipped.
                CrashGuard.handle(e, com.facebook.o_2.class);
                return;
            }
        }
    }
}
