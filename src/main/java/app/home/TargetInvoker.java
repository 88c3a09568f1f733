/*
 * Function2 that calls one of two composables again with the Composer it receives. Kind 0 calls
 * HomeActivity.renderSlot on the target with a HomeDisabledInfo payload. Any other kind calls
 * DefaultHomeScreens.StyledLabel with the target as its String and the payload as a p1.M_2.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.drawer.DefaultHomeScreens;
import app.home2.HomeDisabledInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TargetInvoker implements Function2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The second constructor argument is dropped. Both branches pass A0.d_2.C(1) as the changed
     * value whatever the caller holds, and the casts throw ClassCastException if target and
     * payload do not fit the kind.
     */
    public TargetInvoker(Object target, int ignored, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Object payload = this.payload;
        Object target = this.target;
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                {
                    String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
                    int newChanged = A0.d_2.C(1);
                    ((HomeActivity) target).renderSlot((HomeDisabledInfo) payload, composer, newChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int newChanged = A0.d_2.C(1);
                    DefaultHomeScreens.StyledLabel((String) target, (p1.M_2) payload, composer, newChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
