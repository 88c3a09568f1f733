/*
 * Runnable counterpart of ActionConsumer: run performs one of fourteen actions, picked by the
 * integer kind passed to the constructor, with the stored target as its only input. Kinds 0 to 12
 * have their own branches, and every other value takes the default branch, which queues work on an
 * AdController's handler. Kind 9 brackets two steps in trace sections. Kind 12 copies saved app
 * locales into the platform locale service once and then records that it has done so.
 */
package app.dispatch;

import app.ads.AdController;
import app.base.Unit;
import app.collection.IndexIterator;
import app.collection.SmallSet;
import app.compat.UiDelegate;
import app.locale.AppLocales;
import app.locale.PlatformLocales;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.Trace;
import android.webkit.WebView;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.y3_2;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel$a;
import com.smaato.sdk.richmedia.widget.ResizeManager;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import java.lang.ref.WeakReference;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((RewardedAdViewModel$a) target).this$0.rewardedAdDelegate.showAd();
                return;
            case 1:
                com.applovin.impl.adview.a_2.u((com.applovin.impl.adview.a_2) target);
                return;
            case 2:
                MessagingServiceImpl.d((CommunicatorMessageImpl) target);
                return;
            case 3:
                ((SharedPreferences.Editor) target).commit();
                return;
            case 4:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) target);
                return;
            case 5:
                y3_2.q((y3_2) target);
                return;
            case 6:
                ((LocationAwareLgpdImpl) target).checkConsentCountry();
                return;
            case 7:
                OMWebViewViewabilityTracker.b((WebView) target);
                return;
            case 8:
                ResizeManager manager = (ResizeManager) target;
                Objects.onNotNull(manager.e, new SearchViewModel2(manager, 13));
                return;
            case 9:
                androidx.compose.ui.platform.c to = (androidx.compose.ui.platform.c) target;
                // Each phase sits in try/finally so endSection always pairs with its beginSection,
                // which keeps the trace nesting valid even if layout or the semantics check
                // throws.
                Trace.beginSection("measureAndLayout");
                try {
                    to.d.v(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    to.n();
                } finally {
                    Trace.endSection();
                }
                // L is cleared only after both phases return. If either one throws, the exception
                // propagates and L keeps its earlier value.
                to.L = false;
                return;
            case 10:
                DashMediaSource.a((DashMediaSource) target);
                return;
            case 11:
                FullScreenAd.g((FullScreenAd) target);
                return;
            case 12:
                Context appContext = (Context) target;
                final int i = Build.VERSION.SDK_INT;
                // Below API 33 the whole migration is skipped, and only the localesStored flag at
                // the end is set.
                if (i >= 33) {
                    ComponentName pkgAppsLocalesStoreOffComponentName = new ComponentName(appContext,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The holder service's enabled state acts as a one-time marker. Once the
                    // component is enabled below, later runs see ENABLED and skip the migration.
                    if (appContext.getPackageManager().
                            getComponentEnabledSetting(pkgAppsLocalesStoreOffComponentName)
                            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        AppLocales appLocales;
                        if (i >= 33) {
                            SmallSet<WeakReference<UiDelegate>> activeDelegates = UiDelegate.activeDelegates;
                            IndexIterator iterator = activeDelegates.new ElementIterator();
                            Object localeManager = null;
                            // The first live delegate that has a context supplies the locale service
                            while (iterator.hasNext()) {
                                // Cleared weak references and delegates without a context are
                                // skipped. If no delegate yields a service, the app locales fall
                                // back to AppLocales.EMPTY.
                                UiDelegate delegate = (UiDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context context = delegate.getContext();
                                if (context == null) {
                                    continue;
                                }
                                localeManager = context.getSystemService("locale");
                                break;
                            }
                            if (localeManager != null) {
                                final LocaleList locales =
                                        UiDelegate.LocaleManagerCalls.getApplicationLocales(localeManager);
                                appLocales = new AppLocales(new PlatformLocales(locales));
                            } else {
                                appLocales = AppLocales.EMPTY;
                            }
                        } else {
                            appLocales = UiDelegate.requestedLocales;
                            if (appLocales == null) {
                                appLocales = AppLocales.EMPTY;
                            }
                        }
                        // Stored tags are written only when the platform holds no app locales, so
                        // a list already set there is never overwritten. For example, with an
                        // empty platform list and "fr-FR" returned by b_2.b, the locale service
                        // receives the list parsed from "fr-FR".
                        if (appLocales.impl.locales.isEmpty()) {
                            String actRecordedLocales = androidx.core.app.b_2.b(appContext);
                            Object obj = ((Context) appContext)
                                    .getSystemService(
                                            "locale");
                            // If the context has no locale service, the tags are not applied. The
                            // component is still enabled below, so the migration is not retried.
                            if (obj != null) {
                                UiDelegate.LocaleManagerCalls.setApplicationLocales(
                                        obj,
                                        UiDelegate.LocaleParsing.forLanguageTags(actRecordedLocales));
                            }
                        }
                        ((Context) appContext)
                                .getPackageManager()
                                .setComponentEnabledSetting(
                                        pkgAppsLocalesStoreOffComponentName,
                                        1,
                                        1);
                    }
                }
                // Set on every run of this kind, at any API level, whether or not the migration
                // happened.
                UiDelegate.localesStored = true;
                return;
            default:
                AdController controller = (AdController) target;
                // The work is not done inline: an f_2 task of kind 10 is queued on the
                // controller's handler and runs when that handler's looper reaches it.
                com.applovin.impl.sdk.ad.f_2 task = new com.applovin.impl.sdk.ad.f_2(controller, 10);
                controller.handler.post(task);
                return;
        }
    }
}
