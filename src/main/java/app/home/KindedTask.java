/*
 * Sends one stored target to one of six behaviours chosen by kind. They are: reading an int from
 * an n0_2; clearing recent searches on an InstalledAppsViewModel; testing an S0_2 value for being
 * positive; posting a G0.c for an e1.C_2 through a view's observer; returning C1.e_2.p of a
 * Zb.o_2; or running a wrapped Function0. The target must match the kind, or the cast throws.
 */
package app.home;

import app.drawer.ClearRecentSearchesCoroutine;
import app.drawer.ClearRecentSearchesJob;
import app.drawer.InstalledAppsViewModel;

import T.S0_2;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import t0.n0_2;

public final class KindedTask implements Function0 {
    public final int kind;
    public final Object target;

    public KindedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
                    // The value is read as a Number, so a fractional value is truncated: 3.7 gives
                    // 3.
                    return ((Number) ((n0_2) target).getValue()).intValue();
                }
            case 1:
                {
                    InstalledAppsViewModel viewModel = (InstalledAppsViewModel) target;
                    // getClass() throws NullPointerException for a null view model before anything
                    // is launched.
                    viewModel.getClass();
                    S2.a_2 scope = androidx.lifecycle.S_2.a(viewModel);
                    DefaultScheduler defaultScheduler = Dispatchers.a;
                    // Both coroutines start in the same call: the job on the IO dispatcher with
                    // last argument 2, the coroutine with a null dispatcher and last argument 3.
                    // This code waits for neither.
                    BuildersKt.c(scope, DefaultIoScheduler.c, null,
                            new ClearRecentSearchesJob(viewModel, null), 2);
                    BuildersKt.c(androidx.lifecycle.S_2.a(viewModel), null, null,
                            new ClearRecentSearchesCoroutine(viewModel, null), 3);
                    return Unit.INSTANCE;
                }
            case 2:
                // Strictly greater than zero: exactly 0.0f gives false, and so does NaN.
                return ((S0_2) target).a.c() > 0.0f;
            case 3:
                {
                    e1.C_2 node = e1.k_2.f((d0.h_2) target);
                    // Acts only when node.s is false and the AndroidComposeView's H field is
                    // non-null; otherwise it returns Unit with no side effect.
                    if (!node.s) {
                        G0.d_2 observer = ((AndroidComposeView) e1.F_2.a(node)).H;
                        if (observer != null) {
                            observer.d.a.d(node.b, new G0.c(observer, node));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                return C1.e_2.p((Zb.o_2) target);
            // Any kind outside 0 to 4 runs the target as a Function0, throws its result away and
            // returns Unit.
            default:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
