/*
 * Keeps one app key for two callbacks. Each call to get hands the key to BidMachine.f. When
 * enabled is true, d builds a Report from the key and saves it.
 */
package app.dispatch4;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

import reports.Report;
import reportstore.ReportStore;

public final class AdIdLazyValue implements com.facebook.internal.k_2.a_2, LazyValue {

    public final String appKey;

    public AdIdLazyValue(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public void d(boolean enabled) {
        String appKey = this.appKey;
        if (enabled) {
            try {
                Report report = new Report(appKey);
                // A report is stored only when both summary and details are non-null. Any
                // Exception while building or saving is swallowed.
                if (report.summary != null && report.details != null)
                    ReportStore.save(report.key, report.toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Object get() {
        return BidMachine.f(appKey);
    }
}
