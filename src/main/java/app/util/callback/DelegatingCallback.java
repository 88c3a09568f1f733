/*
 * Stores two untyped values and forwards each interface callback to one method, casting the values
 * to the types that callback needs. The entry point that fires decides how first and second are
 * read, so the instance must be built with values that match the interface it is handed out as. A
 * mismatch shows up only when the callback runs, as a ClassCastException.
 */
package app.util.callback;

import B7.a_2;
import B7.d_2;
import B7.y_2;

import android.os.Trace;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;

import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.rendering.internal.controller.b_2;
import io.bidmachine.rendering.internal.controller.e_2;
import io.bidmachine.util.Executable;

/**
 * Two-value callback shared by several SDK hooks; each entry point casts the stored values to the types it needs.
 */
public final class DelegatingCallback implements CheckedFunction, d_2, ConsentInformation.OnConsentInfoUpdateFailureListener, ListenerSet.Event, Executable {

    /**
     * Its type depends on the entry point: a CheckedFunction in apply, a String in c, a b_2 in
     * execute, an event time in invoke and a manager object in onConsentInfoUpdateFailure.
     */
    public final Object first;
    public final Object second;


    @Override
    public final Object apply(Object obj) throws Exception {
        // Passes both stored functions and the input to CheckedFunctionUtils.b and returns
        // whatever it returns.
        return CheckedFunctionUtils.b((CheckedFunction) this.first, (CheckedFunction) this.second, obj);
    }

    @Override
    public final Object c(y_2 trackingApi) {
        String str = (String) this.first;
        a_2 component = (a_2) this.second;
        try {
            // The trace section is named by the stored string; endSection in finally keeps begin
            // and end paired even when the call throws.
            Trace.beginSection(str);
            return component.f.c(trackingApi);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void execute(Object obj) {
        io.bidmachine.rendering.model.Error error = (io.bidmachine.rendering.model.Error) obj;
        b_2 controller = (b_2) this.first;
        e_2 callback = (e_2) this.second;
        // Delegates to the static b_2.a with the stored pair and the error received here.
        b_2.a(controller, callback, error);
    }

    @Override
    public final void invoke(Object obj) {
        // The listener that ListenerSet passes in becomes the third argument; the event time and
        // playback error are fixed at construction.
        DefaultAnalyticsCollector.A((AnalyticsListener.EventTime) this.first, (PlaybackException) this.second, (AnalyticsListener) obj);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2 manager = (com.applovin.impl.privacy.cmp.a_2) this.first;
        com.applovin.impl.privacy.cmp.a_2.a_3 listener = (com.applovin.impl.privacy.cmp.a_2.a_3) this.second;

        // Forwards the update failure to the static h together with the stored pair.
        com.applovin.impl.privacy.cmp.a_2.h(manager, listener, formError);
    }

    /**
     * The parameter names do not limit what is passed; each entry point casts the two values for
     * itself.
     */
    public DelegatingCallback(Object servicesProvider, Object settingsProvider) {
        this.first = servicesProvider;
        this.second = settingsProvider;
    }
}
