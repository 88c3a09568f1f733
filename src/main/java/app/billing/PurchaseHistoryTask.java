/*
 * Runs one of three background jobs, chosen by the integer passed at construction. Type 0 queries
 * purchases and, when that finds none, reads the purchase history through reflection on the
 * billing service; it then logs whatever it has. Type 1 initializes features, and any other value
 * calls a static method on NativeSomaAdRequest. The first two jobs are guarded by CrashGuard: work
 * for a class it reports as disabled is skipped, and a throwable goes to
 * CrashGuard.handleThrowable instead of propagating.
 */
package app.billing;

import android.content.Context;

import com.smaato.sdk.nativead.model.NativeSomaAdRequest;

import crashguard.CrashGuard;
import featureinit.FeatureInitializer;
import features.FeatureManager;

import java.util.ArrayList;

public final class PurchaseHistoryTask implements Runnable {
    public final int taskType;

    public PurchaseHistoryTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                Context context = com.facebook.e_2.a();
                ArrayList<String> purchases = PurchaseHistoryFetcher.queryPurchases(context, PurchaseTracker.billingService);
                // The history fallback runs only when the first query returns an empty list. A
                // nonempty list goes straight to logging.
                if (purchases.isEmpty()) {
                    Object billingService = PurchaseTracker.billingService;
                    if (!CrashGuard.isDisabled(PurchaseHistoryFetcher.class)) {
                        try {
                            purchases = new ArrayList<>();
                            // With no billing service, or when the service class or
                            // getPurchaseHistory cannot be found, purchases stays an empty list.
                            // logPurchases therefore sees empty for nothing found and null for a
                            // disabled or failed lookup.
                            if (billingService != null) {
                                PurchaseHistoryFetcher fetcher = PurchaseHistoryFetcher.INSTANCE;
                                // Purchase history is only read when the billing service exposes it
                                Class serviceClass = fetcher.loadClass(context, "com.android.vending.billing.IInAppBillingService");
                                if (serviceClass != null && fetcher.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                    purchases = fetcher.toPurchaseList(fetcher.queryPurchaseHistory(context, billingService));
                                }
                            }
                        } catch (Throwable error) {
                            CrashGuard.handleThrowable(error, PurchaseHistoryFetcher.class);
                            purchases = null;
                        }
                    } else {
                        purchases = null;
                    }
                }
                PurchaseTracker.logPurchases(PurchaseTracker.INSTANCE, context, purchases, false);
                return;
            }
            case 1:
                // Feature setup is skipped entirely while CrashGuard has FeatureManager disabled,
                // and a failure during setup is reported against FeatureManager.
                if (CrashGuard.isDisabled(FeatureManager.class)) {
                    return;
                }
                try {
                    FeatureInitializer.initialize();
                    return;
                } catch (Throwable error) {
                    CrashGuard.handleThrowable(error, FeatureManager.class);
                    return;
                }
            default:
                NativeSomaAdRequest.a();
                return;
        }
    }
}
